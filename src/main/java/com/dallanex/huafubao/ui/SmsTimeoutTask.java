package com.dallanex.huafubao.ui;

/**
 * 短信发出后一直没有发送结果时，按发送失败处理
 */
class SmsTimeoutTask implements Runnable {

	final DallanexQQActivity activity;
	/** 发送时已收到的结果数 */
	private final int counterAtSend;

	SmsTimeoutTask(DallanexQQActivity activity) {
		this.activity = activity;
		// Must be built when the SMS is sent; any result counted after that prevents the failure
		// dialog.
		this.counterAtSend = activity.counter;
	}

	@Override
	public void run() {
		if (activity.counter == counterAtSend && !activity.isFinishing()) {
			DallanexQQActivity.showSmsFailDialog(activity);
		}
	}
}
