package com.cmcc.fj12580.net;

/**
 * 错误码
 * Result codes that reach a ResponseCallback: 0 on success, the HTTP status or -1/-3 from
 * RequestThread, -2 for an unreadable reply, otherwise the error code of the response header.
 */
public class ResultCode {

	public static final int SUCCESS = 0;
	public static final int NETWORK_ERROR = -1;
	public static final int DATA_ERROR = -2;
	public static final int TIMEOUT = -3;

	public static String getErrorMessage(int resultCode) {
		switch (resultCode) {
		case SUCCESS:
			return "请求成功";
		case NETWORK_ERROR:
			return "网络连接失败，请检查网络";
		case DATA_ERROR:
			return "数据解析错误";
		case TIMEOUT:
			return "网络连接超时，请稍后再试";
		case 1:
			return "参数错误";
		case 2:
			return "用户未登录";
		case 404:
			return "请求的服务不存在";
		case 500:
		case 502:
		case 503:
			return "服务器繁忙，请稍后再试";
		default:
			return "请求失败[" + resultCode + "]";
		}
	}
}
