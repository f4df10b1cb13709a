package com.dallanex.mcharge;

/**
 * 加载页显示后开始联网：初始化查询，之后查询手机号
 */
class StartupRunnable implements Runnable {
	final UmpLoadingActivity activity;

	StartupRunnable(UmpLoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A finishing activity is skipped, so no progress dialog opens on a closing window.
		if (activity.isFinishing()) {
			return;
		}
		activity.showProgress("正在加载，请稍候...");
		activity.pickContact();
	}
}
