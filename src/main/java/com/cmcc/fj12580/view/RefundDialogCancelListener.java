/*
 * Sets the static RefundDialog.isShow flag to false whenever the refund dialog is cancelled.
 */
package com.cmcc.fj12580.view;

import android.content.DialogInterface;

class RefundDialogCancelListener implements DialogInterface.OnCancelListener {
	final RefundDialog	dialog;

	RefundDialogCancelListener(RefundDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		RefundDialog.isShow = false;
	}

}
