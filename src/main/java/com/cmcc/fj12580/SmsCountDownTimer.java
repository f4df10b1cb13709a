/*
 * Counts down on the registration screen's send-code button, showing the seconds left and
 * restoring the button when time runs out.
 */
package com.cmcc.fj12580;

import android.os.CountDownTimer;

/** Updates the resend button with the countdown timer. */
class SmsCountDownTimer extends CountDownTimer {

    final RegistrationActivity activity;


    SmsCountDownTimer(RegistrationActivity activity, long millis, long interval) {
        super(millis, interval);
        this.activity = activity;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 59999 ms left shows 59.
        this.activity.sendCodeView.setText((millisUntilFinished / 1000) + "秒");
    }

    @Override
    public void onFinish() {
        // Re-enables the button with its original background and label, undoing the disabled state
        // set while waiting.
        this.activity.sendCodeView.setEnabled(true);
        this.activity.sendCodeView.setBackgroundResource(R.drawable.send_msg_bacground);
        this.activity.sendCodeView.setText(R.string.str_login_sendsms);
    }

}
