/*
 * Countdown for the password recovery screen. It ignores ticks and, when it finishes, sets
 * PasswordTransformationMethod on the password field so its text is masked.
 */
package com.cmcc.fj12580;

import android.os.CountDownTimer;
import android.text.method.PasswordTransformationMethod;

class PasswordHideTimer extends CountDownTimer {

	final FindPwdActivity activity;

	PasswordHideTimer(FindPwdActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
	}

}
