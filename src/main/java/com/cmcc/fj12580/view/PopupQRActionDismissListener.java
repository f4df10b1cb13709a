/*
 * Calls action.shadowWindow(1f) each time the QR action popup window is dismissed.
 */
package com.cmcc.fj12580.view;

import android.widget.PopupWindow.OnDismissListener;

class PopupQRActionDismissListener implements OnDismissListener {
	final PopupQRAction	action;

	PopupQRActionDismissListener(PopupQRAction action){
		this.action = action;
	}

	@Override
	public void onDismiss() {
		action.shadowWindow(1f);
	}

}
