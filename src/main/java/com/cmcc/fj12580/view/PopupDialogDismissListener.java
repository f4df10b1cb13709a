/*
 * Calls dialog.shadowWindow(1f) whenever the popup dialog's PopupWindow is dismissed.
 */
package com.cmcc.fj12580.view;

import android.widget.PopupWindow.OnDismissListener;

class PopupDialogDismissListener implements OnDismissListener {
	final PopupDialog	dialog;

	PopupDialogDismissListener(PopupDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onDismiss() {
		dialog.shadowWindow(1f);
	}

}
