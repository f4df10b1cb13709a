package com.dallanex.huafubao.ui;

import android.content.DialogInterface;

/**
 * 取消等待：结束支付并返回结果
 */
class CancelListener implements DialogInterface.OnCancelListener {

	final DallanexQQActivity activity;

	CancelListener(DallanexQQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling the waiting dialog ends the payment, the same as the return button.
		activity.finishWithResult();
	}
}
