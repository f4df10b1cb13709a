package com.dallanex.huafubao.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dallanex.huafubao.dialog.CashierDialog;
import com.dallanex.huafubao.dialog.LoadingDialog;

/**
 * 收银台的提示框和等待框
 */
public final class DialogUtils {

	/** 只关闭对话框 */
	public static final DialogInterface.OnClickListener dismissListener = new DismissListener();

	/**
	 * The listener is stateless, so the single shared instance is enough.
	 */
	static final class DismissListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}

	/** 一个按钮的提示，不能取消 */
	public static Dialog showMessage(Activity activity, String message, String button,
			DialogInterface.OnClickListener listener) {
		CashierDialog dialog = new CashierDialog(activity);
		dialog.setMessage(message);
		// The dialog is not cancelable, so the user must press the button, and its listener
		// decides what follows.
		dialog.setCancelable(false);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, button, listener);
		dialog.show();
		return dialog;
	}

	public static Dialog showLoading(Activity activity, String message) {
		// This short form gives a loading dialog that cannot be cancelled.
		return showLoading(activity, message, false, null);
	}

	public static Dialog showLoading(Activity activity, String message, boolean cancelable,
			DialogInterface.OnCancelListener listener) {
		LoadingDialog dialog = new LoadingDialog(activity);
		dialog.showProgress(message, cancelable, listener);
		return dialog;
	}

	/** "确定"按钮的提示 */
	public static Dialog showNotice(Activity activity, String message, DialogInterface.OnClickListener listener) {
		return showMessage(activity, message, "确定", listener);
	}

	public static Dialog showConfirm(Activity activity, String message, String positive,
			DialogInterface.OnClickListener positiveListener, String negative,
			DialogInterface.OnClickListener negativeListener) {
		// Like showMessage but with a second, negative button; it is still not cancelable.
		CashierDialog dialog = new CashierDialog(activity);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, positiveListener);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negative, negativeListener);
		dialog.show();
		return dialog;
	}

	/** 询问框：positive执行listener，"取消"关闭 */
	public static Dialog showAlert(Activity activity, String positive, String message,
			DialogInterface.OnClickListener listener) {
		// Note the argument order: the positive text comes before the message, unlike showConfirm.
		return showConfirm(activity, message, positive, listener, "取消", dismissListener);
	}
}
