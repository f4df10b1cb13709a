package com.cmcc.common.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class ToastUtil {

	public static void show(Context context, String text) {
		show(context, text, Toast.LENGTH_SHORT, false);
	}

	public static void show(Context context, int resId) {
		// Checked here because getString would fail on a null context first.
		if (context != null) {
			show(context, context.getString(resId));
		}
	}

	/**
	 * These names all give the short toast at the default position.
	 */
	public static void showShort(Context context, String text) {
		show(context, text);
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}

	public static void showText(Context context, String text) {
		show(context, text);
	}

	public static void showMessage(Context context, String text) {
		show(context, text);
	}

	public static void showError(Context context, String text) {
		show(context, text);
	}

	public static void showWarning(Context context, String text) {
		show(context, text);
	}

	public static void showLong(Context context, String text) {
		show(context, text, Toast.LENGTH_LONG, false);
	}

	public static void showCentered(Context context, String text) {
		show(context, text, Toast.LENGTH_SHORT, true);
	}

	private static void show(Context context, String text, int duration, boolean centered) {
		// A null context is dropped quietly, so callers after a screen closes need no check.
		if (context == null) {
			return;
		}
		Toast toast = Toast.makeText(context, text, duration);
		if (centered) {
			toast.setGravity(Gravity.CENTER, 0, 0);
		}
		toast.show();
	}
}
