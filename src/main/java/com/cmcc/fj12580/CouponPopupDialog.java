package com.cmcc.fj12580;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

/**
 * Delete confirmation of the coupon list; the server has no call that deletes an order, so the
 * right button only closes the dialog like the base one.
 */
class CouponPopupDialog extends PopupDialog {

	final OrderCouponActivity activity;

	CouponPopupDialog(OrderCouponActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onBtnReghtListener() {

	}
}
