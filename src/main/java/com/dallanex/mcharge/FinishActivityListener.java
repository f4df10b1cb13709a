/*
 * Click listener that hides the soft keyboard for the held PayActivity and then finishes that
 * activity.
 */
package com.dallanex.mcharge;

import android.view.View;

/**
 * 监听 关闭当前的activity
 * 
 * 
 */
 class FinishActivityListener implements android.view.View.OnClickListener {
	final PayActivity payActivity;
	
	FinishActivityListener(PayActivity payActivity) {
		this.payActivity=payActivity;
	}

	@Override
	public void onClick(View view) {
		CommonUtil.hideKeyboard(payActivity);
		payActivity.finish();
		
	}
}
