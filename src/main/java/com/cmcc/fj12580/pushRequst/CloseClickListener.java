/*
 * Closes the dialog activity it was built with whenever its view is clicked.
 */
package com.cmcc.fj12580.pushRequst;

import android.view.View;

/**
 * 取消 事件监听
 */
class CloseClickListener implements View.OnClickListener {

	final DialogMessage dialog;

	CloseClickListener(DialogMessage dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.finish();
	}
}
