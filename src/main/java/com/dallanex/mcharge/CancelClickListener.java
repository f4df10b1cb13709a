/*
 * Click handler that closes the given SelectAmountActivity by calling its finish method whenever
 * the view it is attached to is clicked.
 */
package com.dallanex.mcharge;

import android.view.View;

/**
 * 点击后关闭页面
 */
class CancelClickListener implements View.OnClickListener {
	final SelectAmountActivity activity;

	CancelClickListener(SelectAmountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
