/*
 * Click listener that closes the auto-payment screen by finishing its activity, whatever view was
 * clicked.
 */
package com.cmcc.fj12580.busticket;

import android.view.View;

class PayAutoCloseListener implements View.OnClickListener {
	final PayAutoActivity	activity;

	PayAutoCloseListener(PayAutoActivity payAutoActivity) {
		this.activity = payAutoActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
