package com.cmcc.fj12580.net;

import java.util.List;

/**
 * 网络请求回调
 * Receives the result of one BusinessRequest. A result code of 0 means success; any other value is
 * an error code that ResultCode.getErrorMessage turns into text. Subclasses override the overload
 * that their request's result type delivers.
 */
public class ResponseCallback {

	/**
	 * Result types 0, 1, 2 and 4 from the cache: the parsed list.
	 */
	public void onResponse(int resultCode, List list) {
	}

	/**
	 * Result types 0, 1, 2 and 4: the parsed list, the server's message and the total count.
	 */
	public void onResponse(int resultCode, List list, String resultMsg, int total) {
	}

	/**
	 * Result type 3: the server's message and state (1 means done).
	 */
	public void onResponse(int resultCode, String resultMsg, int state) {
	}
}
