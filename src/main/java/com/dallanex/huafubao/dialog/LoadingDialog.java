package com.dallanex.huafubao.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class LoadingDialog extends ProgressDialog {

	private Context context;

	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
		setCanceledOnTouchOutside(false);
	}

	public final void showProgress(String message, boolean cancelable, DialogInterface.OnCancelListener listener) {
		super.setMessage(message);
		setCancelable(cancelable);
		if (cancelable) {
			if (listener != null) {
				setCancelable(true);
				setOnCancelListener(listener);
			}
		}
		show();
	}
}
