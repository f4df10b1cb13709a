package com.dallanex.mcharge;

import android.view.View;

/**
 * 点有效期输入框时弹出年、月滚轮
 */
class ExpiryClickListener implements View.OnClickListener {
	final PayActivity activity;

	ExpiryClickListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showExpiryPicker();
	}
}
