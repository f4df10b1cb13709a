package com.dallanex.huafubao.ui;

import android.app.Activity;

import com.dallanex.huafubao.model.BillingInfo;
import com.dallanex.huafubao.net.ApiCallback;

import org.json.JSONObject;

/**
 * 平台订单查询应答：取计费短信，发出下单短信
 */
class R5QueryCallback extends ApiCallback {

	final DallanexQQActivity activity;

	R5QueryCallback(DallanexQQActivity activity, Activity host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void onResponse(JSONObject response) {
		BillingInfo billing = activity.billing;
		billing.retCode = response.optString("retCode");
		billing.retMsg = response.optString("retMsg");
		// On success the reply supplies both messages; mo2Called may be empty when only one
		// message is needed.
		if ("0000".equals(billing.retCode)) {
			billing.mo1Called = response.optString("mo1Called");
			billing.mo1Msg = response.optString("mo1Msg");
			billing.mo2Called = response.optString("mo2Called");
			billing.mo2Msg = response.optString("mo2Msg");
		} else {
			billing.mo1Called = "";
		}
		// smsMode set marks the first billing message as the current one; SmsCallbackImpl clears
		// it before sending the second.
		activity.smsMode = true;
		DallanexQQActivity.sendOrderSms(activity, billing.mo1Called, billing.mo1Msg);
	}
}
