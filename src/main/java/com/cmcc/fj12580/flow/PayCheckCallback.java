/*
 * Handles the payment check reply for BestProductDetailActivity. It records the outcome in the
 * activity's orderId as "1" or "0", then has the activity check the order status and open the
 * result page.
 */
package com.cmcc.fj12580.flow;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class PayCheckCallback extends ResponseCallback {
	
	final BestProductDetailActivity activity;

	PayCheckCallback(BestProductDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResponse(int result, String errorMsg, int state) {
		// state 1 means the payment succeeded. Any other state records "0" and shows failure.
		if (result == ResultCode.SUCCESS) {
			if (state == 1) {
				activity.orderId = "1";
				activity.checkOrderStatus();
				activity.startRechargeResult(true);
			} else {
				activity.orderId ="0";
				activity.checkOrderStatus();
				activity.startRechargeResult(false);
			}
		} else {
			// A failed request only records "0" and shows a toast. Neither checkOrderStatus nor
			// the result page runs.
			activity.orderId ="0";
			ToastUtil.showToast(activity, ResultCode.getErrorMessage(result));
		}
	}
}
