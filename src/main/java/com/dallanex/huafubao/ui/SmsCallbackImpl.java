package com.dallanex.huafubao.ui;

import android.text.TextUtils;

import com.dallanex.huafubao.receivers.SmsStatusCallback;
import com.dallanex.huafubao.util.ResUtils;

/**
 * 计费短信发送结果：失败时提示；下单短信发出后发确认短信（有时），最后一条发出后查询支付结果
 */
class SmsCallbackImpl implements SmsStatusCallback {

	final DallanexQQActivity activity;

	SmsCallbackImpl(DallanexQQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSmsStatus(String action, boolean success) {
		// Other actions, such as delivery reports, and results that arrive after finishing are
		// ignored.
		if (!ResUtils.SMS_STATUS_ACTION.equals(action) || activity.isFinishing()) {
			return;
		}
		// The result is counted before branching, so a pending SmsTimeoutTask sees that a result
		// arrived.
		activity.counter++;
		if (!success) {
			DallanexQQActivity.showSmsFailDialog(activity);
		} else if (activity.smsMode && !TextUtils.isEmpty(activity.billing.mo2Called)) {
			// smsMode is cleared before sending, so the second message's result goes to the query
			// branch and a resend picks mo2.
			DallanexQQActivity.disableSmsMode(activity);
			DallanexQQActivity.sendOrderSms(activity, activity.billing.mo2Called, activity.billing.mo2Msg);
		} else {
			activity.queryPayResult();
		}
	}
}
