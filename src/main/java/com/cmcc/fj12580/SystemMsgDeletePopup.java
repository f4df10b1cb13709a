package com.cmcc.fj12580;

import android.app.Activity;

import com.cmcc.fj12580.statistics.DBMessageHelpers;
import com.cmcc.fj12580.view.PopupDialog;

/**
 * Delete confirmation for a system message: the right button removes it from the database and the
 * list.
 */
class SystemMsgDeletePopup extends PopupDialog {

	final MessageCenterActivity activity;
	private final String shopId;
	private final int position;

	SystemMsgDeletePopup(MessageCenterActivity activity, Activity context, String shopId, int position) {
		super(context);
		this.activity = activity;
		this.shopId = shopId;
		this.position = position;
	}

	@Override
	public void onBtnReghtListener() {
		// Deleted from the database by shopId, then from the list by the position captured at the
		// long press. That position must still point at the same message.
		DBMessageHelpers.getInstance(activity).delMessage(shopId);
		activity.systemMessages.remove(position);
		activity.systemMsgAdapter.notifyDataSetChanged();
	}
}
