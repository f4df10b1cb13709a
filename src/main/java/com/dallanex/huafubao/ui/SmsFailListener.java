package com.dallanex.huafubao.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 短信发送失败后重发当前这一条
 */
class SmsFailListener implements DialogInterface.OnClickListener {

	final DallanexQQActivity activity;

	SmsFailListener(DallanexQQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// smsMode still set means the first message failed; with no second message, the first is
		// always the one resent.
		if (activity.smsMode || TextUtils.isEmpty(activity.billing.mo2Called)) {
			DallanexQQActivity.sendOrderSms(activity, activity.billing.mo1Called, activity.billing.mo1Msg);
		} else {
			DallanexQQActivity.sendOrderSms(activity, activity.billing.mo2Called, activity.billing.mo2Msg);
		}
	}
}
