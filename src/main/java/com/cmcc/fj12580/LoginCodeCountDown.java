/*
 * Ignores each tick; only when the full duration has elapsed does it call hidePassword on the
 * login activity's layout.
 */
package com.cmcc.fj12580;

import android.os.CountDownTimer;

class LoginCodeCountDown extends CountDownTimer {

	final LoginActivity activity;

	LoginCodeCountDown(LoginActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;

	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.loginLayout.hidePassword();
	}

}
