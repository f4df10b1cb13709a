package com.cmcc.fj12580.busticket.util;

/**
 * 推送结果回调：排队订单的处理结果，在主线程中调用
 */
public interface PushResultCallback {

	/**
	 * Only called when the request produced a non-null result without error.
	 */
	void onPushResult(Object result);
}
