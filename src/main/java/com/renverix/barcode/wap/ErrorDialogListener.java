/*
 * Button listener for the page-load error dialog; the click adds nothing, and the dialog's own
 * button dismissal closes it.
 */
package com.renverix.barcode.wap;

import android.content.DialogInterface;

class ErrorDialogListener implements android.content.DialogInterface.OnClickListener {

	final WapViewClient viewClient;

	ErrorDialogListener(WapViewClient viewClient) {
		this.viewClient = viewClient;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 点击后仅关闭对话框
	}

}
