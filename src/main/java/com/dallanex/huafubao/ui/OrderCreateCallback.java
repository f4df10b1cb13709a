package com.dallanex.huafubao.ui;

import android.app.Activity;

import com.dallanex.huafubao.model.BillingInfo;
import com.dallanex.huafubao.net.ApiCallback;
import com.dallanex.huafubao.util.DialogUtils;

import org.json.JSONObject;

/**
 * 下单应答：记下平台订单，失败时提示后结束
 */
class OrderCreateCallback extends ApiCallback {

	final DallanexQQActivity activity;

	OrderCreateCallback(DallanexQQActivity activity, Activity host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void onResponse(JSONObject response) {
		BillingInfo billing = activity.billing;
		// optString gives "" for a missing key, so a reply without retCode counts as a failure.
		billing.retCode = response.optString("retCode");
		billing.retMsg = response.optString("retMsg");
		billing.merName = response.optString("merName");
		billing.platOrderId = response.optString("platOrderId");
		billing.orderId = response.optString("orderId");
		billing.orderDate = response.optString("orderDate");
		billing.isOrderSucc = "0000".equals(billing.retCode);
		if (billing.isOrderSucc) {
			// The platform's order number and date replace the merchant's in activity.order.
			activity.order.orderId = billing.orderId;
			activity.order.merDate = billing.orderDate;
		} else {
			// This notice cannot be cancelled; its only button runs retryListener.
			activity.dialog = DialogUtils.showMessage(activity, billing.getDisplayMessage(), "确定",
					activity.retryListener);
		}
	}
}
