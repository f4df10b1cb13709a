package com.cmcc.fj12580.busticket.util;

/**
 * 请求结果回调，在主线程中调用
 */
public interface ResultCallback {

	/**
	 * @param result 解析后的结果：Bean，或未指定解析方式时的应答字符串
	 */
	void onSuccess(Object result);

	/**
	 * @param error 错误信息
	 */
	void onFailure(String error);
}
