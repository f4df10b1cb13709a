/*
 * Advances the pager when the countdown ends. onFinish posts an empty message to pager.handler and
 * calls pager.refTime, and ticks do nothing.
 */
package com.cmcc.fj12580.view;

import android.os.CountDownTimer;

class MDViewPagerCountDownTimer extends CountDownTimer {
	final MDViewPager	pager;

	MDViewPagerCountDownTimer(MDViewPager pager, long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval);
		this.pager = pager;
	}

	@Override
	public void onFinish() {
		pager.handler.sendMessage(pager.handler.obtainMessage());
		pager.refTime();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
