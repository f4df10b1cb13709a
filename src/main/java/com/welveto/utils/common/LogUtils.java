package com.welveto.utils.common;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

	/**
	 * Tag and message pass unchanged. Nothing here filters debug output by build type.
	 */
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
