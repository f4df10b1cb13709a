/*
 * Handles the reply to sending an SMS code. On success it starts the resend countdown; on failure
 * it restores the send button at once.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

/** Starts the timer and displays a toast message, or resets the view. */
class SmsSendCallback extends ResponseCallback {

    final RegistrationActivity activity;


    SmsSendCallback(RegistrationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(int errorCode, String reason, int state) {
        // The countdown starts only when errorCode is success and state is 1.
        if (errorCode == ResultCode.SUCCESS) {
            if (state == 1) {
                // Successfully sent SMS code
                this.activity.countDownTimer.start();
                // The button stays disabled until SmsCountDownTimer.onFinish restores it.
                ToastUtil.show(this.activity, "短信下发成功");
            } else {
                // Failed to send SMS (state != 1)
                ToastUtil.show(this.activity, reason);
                // These three steps match SmsCountDownTimer.onFinish, so the button looks the same
                // whether time ran out or sending failed.
                this.activity.sendCodeView.setEnabled(true);
                this.activity.sendCodeView
                        .setBackgroundResource(R.drawable.send_msg_bacground);
                this.activity.sendCodeView.setText(R.string.str_login_sendsms);
            }
        } else {
            // Failed to send SMS (errorCode != 0)
            ToastUtil.show(this.activity, reason);
            // Both failure paths show the server's reason text, not the mapped error message.
            this.activity.sendCodeView.setEnabled(true);
            this.activity.sendCodeView
                    .setBackgroundResource(R.drawable.send_msg_bacground);
            this.activity.sendCodeView.setText(R.string.str_login_sendsms);
        }
    }
}
