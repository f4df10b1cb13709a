package com.dallanex.mcharge;

import android.content.DialogInterface;

/**
 * 网络异常提示的确定：关闭加载页
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
	final UmpLoadingActivity activity;

	ConfirmClickListener(UmpLoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed first so it is not left attached to a finishing activity.
		dialog.dismiss();
		activity.finish();
	}
}
