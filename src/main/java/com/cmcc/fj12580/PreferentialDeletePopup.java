package com.cmcc.fj12580;

import android.app.Activity;

import com.cmcc.fj12580.statistics.DBMessageHelpers;
import com.cmcc.fj12580.view.PopupDialog;

/**
 * Delete confirmation for a preferential message: the right button removes it from the database and the
 * list.
 */
class PreferentialDeletePopup extends PopupDialog {

	final MessageCenterActivity activity;
	private final String shopId;
	private final int position;

	PreferentialDeletePopup(MessageCenterActivity activity, Activity context, String shopId, int position) {
		super(context);
		this.activity = activity;
		this.shopId = shopId;
		this.position = position;
	}

	@Override
	public void onBtnReghtListener() {
		// The popup keeps the position from when it was built, so the list must not change before
		// the right button is pressed.
		DBMessageHelpers.getInstance(activity).delMessage(shopId);
		activity.preferentialMessages.remove(position);
		activity.preferentialAdapter.notifyDataSetChanged();
	}
}
