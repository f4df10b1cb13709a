package com.dallanex.huafubao.ui;

import android.content.DialogInterface;

/**
 * 放弃交易：结束支付并返回结果
 */
class RetryListener implements DialogInterface.OnClickListener {

	final DallanexQQActivity activity;

	RetryListener(DallanexQQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Ends the payment; the button index is ignored.
		activity.finishWithResult();
	}
}
