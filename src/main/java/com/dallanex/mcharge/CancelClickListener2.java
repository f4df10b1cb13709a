package com.dallanex.mcharge;

import android.content.DialogInterface;

/**
 * 取消查询失败提示：关闭加载页
 */
class CancelClickListener2 implements DialogInterface.OnCancelListener {
	final UmpLoadingActivity activity;

	CancelClickListener2(UmpLoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling the failure notice closes the whole loading page, not just the dialog.
		activity.finish();
	}
}
