package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

/**
 * Checks the tapped membership type.
 */
class VipItemClickListener implements AdapterView.OnItemClickListener {

	final OpenVipActivity activity;

	VipItemClickListener(OpenVipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only marks the choice; ordering waits for VipPopupDialog's confirm.
		activity.vipAdapter.setSelectedPosition(position);
	}

}
