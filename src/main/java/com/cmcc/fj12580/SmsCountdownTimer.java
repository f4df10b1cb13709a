/*
 * Countdown built from a duration and a tick interval for the login screen. Ticks do nothing, and
 * when the time runs out the login layout's hidePassword is called.
 */
package com.cmcc.fj12580;

import android.os.CountDownTimer;

/***
 * 请求验证码倒计时
 */
class SmsCountdownTimer extends CountDownTimer {
    final LoginFragment fragment;

    SmsCountdownTimer(LoginFragment fragment, long millisInFuture,
                      long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.loginLayout.hidePassword();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
