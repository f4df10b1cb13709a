package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

/**
 * Asks whether to delete the long-pressed preferential message.
 */
class PreferentialLongClickListener implements AdapterView.OnItemLongClickListener {

	final MessageCenterActivity activity;

	PreferentialLongClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.showPreferentialDeleteConfirm(view, activity.preferentialMessages.get(position).getShopid(), position);
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
