package com.dallanex.mcharge;

import android.view.View;

/**
 * 通讯录按钮：选择联系人号码
 */
class ContactPickListener implements View.OnClickListener {
	final MobileChargeActivity activity;

	ContactPickListener(MobileChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The result comes back in MobileChargeActivity.onActivityResult with request code 1.
		activity.pickContact();
	}
}
