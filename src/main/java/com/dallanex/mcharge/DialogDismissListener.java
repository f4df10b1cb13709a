/*
 * Dialog button handler that simply dismisses the dialog, whichever button was pressed.
 */
package com.dallanex.mcharge;

import android.content.DialogInterface;

/**
 * 简单的对话框消失回调监听
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
	final MobileChargeActivity activity;

	DialogDismissListener(MobileChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
