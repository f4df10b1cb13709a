package com.cmcc.common.util;

/**
 * AreaLoader.checkUpdate's answer: 1 a newer version was offered, 3 this version is the newest,
 * anything else the check failed (the server's error code).
 */
public interface OnResultListener {

	/**
	 * 1 and 3 are fixed; any other value is the server's error code.
	 */
	void onResult(int result);
}
