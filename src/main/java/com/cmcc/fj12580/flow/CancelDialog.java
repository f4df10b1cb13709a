/*
 * Popup dialog whose right-hand button dismisses the activity's netOrderDialog, so that field must
 * be set before the button is pressed.
 */
package com.cmcc.fj12580.flow;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

class CancelDialog extends PopupDialog {
	final BestProductDetailActivity activity;

	CancelDialog(BestProductDetailActivity activity, Activity context) {
		super(context);
		this.activity=activity;
	}

	@Override
	public void onBtnReghtListener() {
		activity.netOrderDialog.dismiss();
	}

}
