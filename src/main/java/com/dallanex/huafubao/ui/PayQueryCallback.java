package com.dallanex.huafubao.ui;

import android.app.Activity;

import com.dallanex.huafubao.model.OrderStateInfo;
import com.dallanex.huafubao.net.ApiCallback;

import org.json.JSONObject;

/**
 * 支付结果应答：订单状态"1"为已支付，显示结果页；查询失败时提示重新查询
 */
class PayQueryCallback extends ApiCallback {

	final DallanexQQActivity activity;

	PayQueryCallback(DallanexQQActivity activity, Activity host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void onResponse(JSONObject response) {
		// the waiting dialog stays open until the page changes
		activity.dialog = loading;
		OrderStateInfo state = activity.orderState;
		state.retCode = response.optString("retCode");
		state.retMsg = response.optString("retMsg");
		// optString gives "" for a missing key.
		state.orderState = response.optString("orderState");
		state.mobileId = response.optString("mobileId");
		state.provCode = response.optString("provCode");
		if ("0000".equals(state.retCode)) {
			// Any orderState other than "1" shows the result page as unpaid.
			activity.paySucceeded = "1".equals(state.orderState);
			activity.showState(PayState.RESULT_PAGE);
		} else {
			// A retCode other than "0000" leaves the result page unshown and offers a new query.
			DallanexQQActivity.showQueryFailDialog(activity);
		}
	}
}
