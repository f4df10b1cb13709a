/*
 * Click listener that closes the SMS payment screen by finishing its activity, whatever view was
 * clicked.
 */
package com.cmcc.fj12580.busticket;

import android.view.View;

class PaySmsCloseListener implements View.OnClickListener {
	final PaySmsActivity	activity;

	PaySmsCloseListener(PaySmsActivity payIdentityActivity) {
		this.activity = payIdentityActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
