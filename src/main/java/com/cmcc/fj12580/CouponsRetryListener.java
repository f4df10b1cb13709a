/*
 * Retries loading the grouped coupons on click unless the group footer already shows loading;
 * canLoad is left unchanged.
 */
package com.cmcc.fj12580;

import android.view.View;

class CouponsRetryListener implements View.OnClickListener {

	final CouponsActivity activity;

	CouponsRetryListener(CouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.groupMoreView.isShowLoading()) {
			activity.groupMoreView.showLoading();
			activity.loadGroupCoupons(false);
		}
	}
	
}
