package com.dallanex.huafubao.receivers;

/**
 * 短信发送状态回调：action为发送或送达广播，success为是否成功
 */
public interface SmsStatusCallback {

	/**
	 * action lets the handler tell the sent broadcast from the delivered one.
	 */
	void onSmsStatus(String action, boolean success);
}
