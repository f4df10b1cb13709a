package com.cmcc.fj12580;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

/**
 * Confirm popup: the right button orders the selected membership.
 */
class VipPopupDialog extends PopupDialog {

	final OpenVipActivity activity;

	VipPopupDialog(OpenVipActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onBtnReghtListener() {
		// Orders whatever membership is checked at the moment of confirming.
		activity.purchaseVip();
	}

}
