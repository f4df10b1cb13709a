/*
 * Popup confirmation whose right-hand button calls initOrder on the BestProductDetailActivity it
 * was built with.
 */
package com.cmcc.fj12580.flow;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

/** 订购产品对话框  */
class ConfirmBestProductDialog extends PopupDialog {
	final BestProductDetailActivity activity;

	ConfirmBestProductDialog(BestProductDetailActivity activity, Activity context) {
		super(context);
		this.activity=activity;
	}

	@Override
	public void onBtnReghtListener() {
		activity.initOrder();
	}

}
