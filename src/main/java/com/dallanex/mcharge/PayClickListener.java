/*
 * Replaces the pay screen with a freshly built card-entry view in non-history mode, using the
 * activity's payInfo and formatted amount, then reruns the activity's view and listener setup.
 */
package com.dallanex.mcharge;

import android.view.View;

class PayClickListener implements View.OnClickListener {

	final PayActivity activity;

	PayClickListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Cleared before the view is built, because the builder receives historyMode as an
		// argument.
		activity.historyMode = false;
		RechargeCardView cardView = new RechargeCardView(activity);
		View quickPayView = cardView.buildContentView(activity.payInfo,
				CommonUtil.formatAmount(activity.amount), activity.historyMode, null, null);
		activity.setContentView(quickPayView);
		activity.initViews();
		activity.initListeners();
	}
}
