package com.cmcc.fj12580.net;

import android.util.Log;

/**
 * 请求计时日志
 * Times one request (begin, end, timeout) and logs the request traces of the net classes.
 */
public class TimingLog {

	private static final String TAG = "TimingLog";

	private String logPrefix = "";
	private long beginTime;
	private long endTime;
	private boolean timeOut;

	public static void logErrorMessage(String message) {
		Log.d(TAG, message);
	}

	public static void logError(int act, String message) {
		Log.d(TAG, "act " + act + ": " + message);
	}

	public void setLogPrefix(String logPrefix) {
		this.logPrefix = logPrefix;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
		Log.d(TAG, "act " + logPrefix + " took " + (endTime - beginTime) + " ms"
				+ (timeOut ? " (timed out)" : ""));
	}

	public void setTimeOut(boolean timeOut) {
		this.timeOut = timeOut;
	}
}
