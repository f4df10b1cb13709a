/*
 * Named integer error codes in two numeric ranges, plus three handlers that each take a long code
 * and narrow it to int through its decimal text before switching on it.
 */
package com.cmcc.fj12580.flow.util;

import android.content.Context;

/**
 * Error codes
 *
 */
public class ErrorCodes {
	public static final int CODE_A = 1000210014;
	public static final int CODE_B = 1000210008;
	public static final int CODE_C = 1000210009;
	public static final int CODE_D = 1000210060;
	public static final int CODE_E = 1000210010;
	public static final int CODE_F = 1000210077;
	public static final int CODE_G = 1000210041;
	public static final int CODE_H = 1000210043;
	public static final int CODE_I = 1000210044;

	public static final int CODE_J = 1000410005;
	public static final int CODE_K = 1000410006;
	public static final int CODE_L = 1000410007;

	public static void handleCodeA(Context context, long errorCode) {
		// Narrowing through String rather than a cast throws NumberFormatException for any value
		// outside int range, such as 3000000000, instead of wrapping.
		switch (Integer.valueOf(String.valueOf(errorCode))) {
		default:
			break;
		}
	}

	public static void handleCodeB(Context context, long errorCode) {
		switch (Integer.valueOf(String.valueOf(errorCode))) {
		default:
			break;
		}
	}

	public static void handleCodeC(Context context, long errorCode) {
		switch (Integer.valueOf(String.valueOf(errorCode))) {
		default:
			break;
		}
	}
}
