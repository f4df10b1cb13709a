/*
 * Handles the reply to a verification SMS request on the password recovery screen. The send button
 * is re-enabled with its normal background before any branch runs, so a failed or unsent reply
 * leaves it usable for another try.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class SendSmsCallback extends ResponseCallback {

	final FindPwdActivity activity;

	SendSmsCallback(FindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, String resultMsg, int state) {
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setBackgroundResource(R.drawable.sendmsg_normal_btn);
		if (resultCode == ResultCode.SUCCESS) {
			// Only state 1 counts as sent; then the button stays disabled until the
			// countdown timer restores it.
			if (state == 1) {
				activity.sendCodeButton.setEnabled(false);
				activity.sendCodeButton.setBackgroundResource(R.drawable.sendmsg_btn);
				// Uses the activity's own timer object, so the same countdown instance is started
				// on each successful send.
				activity.countDownTimer.start();
				ToastUtil.showToast(activity, "短信下发成功");
			} else {
				ToastUtil.showToast(activity, resultMsg);
			}
		} else {
			ToastUtil.showToast(activity, ResultCode.getErrorMessage(resultCode));
		}
	}
}
