/*
 * The right button opens the paid-order screen, then sets result 2000 and finishes the order
 * screen, so the new screen takes its place.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.fj12580.view.PopupDialog;

class PaidOrderDialog extends PopupDialog {

	final FirmOrderActivity activity;

	PaidOrderDialog(FirmOrderActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onBtnReghtListener() {
		Intent intent = new Intent(activity, PaidOrderActivity.class);
		activity.startActivity(intent);
		activity.setResult(2000);
		activity.finish();
	}

}
