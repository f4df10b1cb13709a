/*
 * Order-screen popup whose right button opens the recharge screen with a currIndex extra of 0.
 * Unlike the paid-order dialog, it leaves the order screen open underneath.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.fj12580.flow.RechargeMain;
import com.cmcc.fj12580.view.PopupDialog;

class GoRechargeDialog extends PopupDialog {

	final FirmOrderActivity activity;

	GoRechargeDialog(FirmOrderActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onBtnReghtListener() {
		Intent intent = new Intent(activity, RechargeMain.class).putExtra(
				"currIndex", 0);
		activity.startActivity(intent);
	}

}
