package com.cmcc.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's one modal "loading" dialog: show() puts it up over the given screen, dismiss() takes it
 * down wherever the request ends.
 */
public class LoadingDialog {

	private static Dialog dialog;

	public static Dialog create(Context context, String message) {
		ProgressDialog progress = new ProgressDialog(context);
		progress.setMessage(message);
		// Outside taps do not close it; the back key still can.
		progress.setCanceledOnTouchOutside(false);
		return progress;
	}

	public static void show(Context context) {
		showWithText(context, "正在加载...");
	}

	public static void showWithMessage(Activity activity, String message) {
		showWithText(activity, message);
	}

	public static void showWithText(Context context, String message) {
		// Any earlier dialog goes first, so at most one is ever showing.
		dismiss();
		// A finishing screen cannot host a window; nothing is shown and dialog stays null.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		dialog = create(context, message);
		dialog.show();
	}

	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// The window it belonged to is already gone.
			}
		}
		// Cleared even when it was not showing, so a stale dialog is never kept.
		dialog = null;
	}

	public static void cancel() {
		dismiss();
	}

	public static void dismissLoading() {
		dismiss();
	}
}
