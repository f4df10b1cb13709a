package com.cmcc.fj12580;

import android.os.CountDownTimer;

/** Shows the time left of a group buy on the detail, once a second. */
class ShopDetailCountDownTimer extends CountDownTimer {

	final ShopDetailActivity activity;

	ShopDetailCountDownTimer(ShopDetailActivity activity, long millisInFuture) {
		super(millisInFuture, 1000);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Whole seconds, rounded down. For example, 90,061,999 ms left shows 剩余1天01:01:01; the day
		// count has no upper bound.
		long seconds = millisUntilFinished / 1000;
		activity.detailView.setEndTime(String.format("剩余%d天%02d:%02d:%02d", seconds / 86400,
				seconds / 3600 % 24, seconds / 60 % 60, seconds % 60));
	}

	@Override
	public void onFinish() {
		activity.detailView.setEndTime("已结束");
	}
}
