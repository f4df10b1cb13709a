/*
 * Calls dialog.shadowWindow(1f) whenever the view dialog's popup window is dismissed.
 */
package com.cmcc.fj12580.view;

import android.widget.PopupWindow.OnDismissListener;

class PopupViewDialogDismissListener implements OnDismissListener {
	final PopupViewDialog	dialog;

	PopupViewDialogDismissListener(PopupViewDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onDismiss() {
		dialog.shadowWindow(1f);
	}

}
