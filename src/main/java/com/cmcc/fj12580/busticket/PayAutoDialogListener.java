/*
 * Positive-button listener for the dialog built in PayAutoHandler; its body is empty, so pressing
 * the button only closes the dialog.
 */
package com.cmcc.fj12580.busticket;

import android.content.DialogInterface;

class PayAutoDialogListener implements DialogInterface.OnClickListener {
	final PayAutoHandler	owner;

	PayAutoDialogListener(PayAutoHandler payAutoHandler) {
		this.owner = payAutoHandler;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}

}
