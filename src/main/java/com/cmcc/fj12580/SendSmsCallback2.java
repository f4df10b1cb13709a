/*
 * Handles the send-SMS reply on the bind-phone screen. Only a success result with state 1 starts
 * the countdown timer and toasts a confirmation; every other case toasts the reply message and
 * restores the send button to enabled, with its send label and background, so the user can ask
 * again.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class SendSmsCallback2 extends ResponseCallback {
    final BindingPhoneActivtiy activity;

    SendSmsCallback2(BindingPhoneActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int result, String resultMsg, int state) {
        if (result == ResultCode.SUCCESS) {
            if (state == 1) {
                activity.countDownTimer.start();
                ToastUtil.show(activity, "短信下发成功");
            } else {
                ToastUtil.show(activity, resultMsg);
                activity.sendCodeButton.setEnabled(true);
                activity.sendCodeButton.setText("发送短信");
                activity.sendCodeButton.setBackgroundResource(R.drawable.send_msg_bacground);
            }
        } else {
            ToastUtil.show(activity, resultMsg);
            activity.sendCodeButton.setEnabled(true);
            activity.sendCodeButton.setText("发送短信");
            activity.sendCodeButton.setBackgroundResource(R.drawable.send_msg_bacground);
        }
    }
}
