package com.dallanex.huafubao.ui;

import android.view.View;

/**
 * 返回：结束支付并返回结果
 */
class ReturnClickListener implements View.OnClickListener {

	final DallanexQQActivity activity;

	ReturnClickListener(DallanexQQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// This is the same exit as cancelling the waiting dialog.
		activity.finishWithResult();
	}
}
