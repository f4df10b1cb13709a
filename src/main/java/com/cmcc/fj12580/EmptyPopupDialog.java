/*
 * PopupDialog variant for the order screen whose right button runs no action of its own.
 */
package com.cmcc.fj12580;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

class EmptyPopupDialog extends PopupDialog {

	final FirmOrderActivity activity;

	EmptyPopupDialog(FirmOrderActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onBtnReghtListener() {

	}

}
