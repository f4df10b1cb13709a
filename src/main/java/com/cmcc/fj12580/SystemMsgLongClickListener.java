package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

/**
 * Asks whether to delete the long-pressed system message.
 */
class SystemMsgLongClickListener implements AdapterView.OnItemLongClickListener {

	final MessageCenterActivity activity;

	SystemMsgLongClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.showSystemDeleteConfirm(view, activity.systemMessages.get(position).getShopid(), position);
		// Returning true consumes the long press, so the item click does not also open the
		// message.
		return true;
	}
}
