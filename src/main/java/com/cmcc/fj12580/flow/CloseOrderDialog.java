/*
 * Popup dialog whose right-hand button dismisses BestProductDetailActivity's orderDialog, which
 * must already exist when the button is pressed.
 */
package com.cmcc.fj12580.flow;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

/** 点击确认时关闭订购对话框 */
class CloseOrderDialog extends PopupDialog {
	final BestProductDetailActivity activity;

	CloseOrderDialog(BestProductDetailActivity activity,Activity context) {
		super(context);
		this.activity=activity;
	}

	@Override
	public void onBtnReghtListener() {
		activity.orderDialog.dismiss();
	}

}
