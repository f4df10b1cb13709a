package com.cmcc.fj12580;

import android.os.SystemClock;

/**
 * Guards against a second tap arriving before the first one has opened its screen.
 */
public class CommonUtil {

	private static long lastClickTime;

	/**
	 * True when the previous call came less than 800 ms ago.
	 */
	public static synchronized boolean isFastDoubleClick() {
		long time = SystemClock.elapsedRealtime();
		long delta = time - lastClickTime;
		lastClickTime = time;
		// Every call resets the clock, so steady taps 500 ms apart all count as fast.
		return delta >= 0 && delta < 800;
	}
}
