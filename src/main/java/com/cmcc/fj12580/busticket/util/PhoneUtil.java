package com.cmcc.fj12580.busticket.util;

import android.content.Context;

/**
 * 支付手机号登记
 */
public class PhoneUtil {

	/**
	 * 向汽车票服务器登记支付手机号，排队订单的结果推送到该号码
	 * @param mobile 手机号
	 * @param callback 回调接口，可为null
	 */
	public static void register(Context context, String mobile, ResultCallback callback) {
		// callback may be null; delivery checks for it.
		HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "push");
		requestBuilder.addParam("subAction", "register");
		requestBuilder.addParam("mobile", mobile);
		// No parse type is set, so a success passes the reply as a string.
		new RequestExecutor().execute(requestBuilder);
	}
}
