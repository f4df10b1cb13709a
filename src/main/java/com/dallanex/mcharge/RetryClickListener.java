package com.dallanex.mcharge;

import android.content.DialogInterface;

/**
 * 查询失败提示的确定：重新开始初始化和手机号查询
 */
class RetryClickListener implements DialogInterface.OnClickListener {
	final UmpLoadingActivity activity;

	RetryClickListener(UmpLoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The prompt closes first. run() is then called directly on the click thread, not posted,
		// and shows progress again.
		dialog.dismiss();
		new StartupRunnable(activity).run();
	}
}
