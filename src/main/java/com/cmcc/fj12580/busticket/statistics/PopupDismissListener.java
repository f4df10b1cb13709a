/*
 * Clears the popup's showing flag when its PopupWindow is dismissed, so a later display call
 * leaves the content hidden.
 */
package com.cmcc.fj12580.busticket.statistics;

import android.widget.PopupWindow;

class PopupDismissListener implements android.widget.PopupWindow.OnDismissListener {
	final AddressSelectPopup2 popup;

	//初始化当前对象
	PopupDismissListener(AddressSelectPopup2 popup) {
		this.popup = popup;
	}

	@Override
	public void onDismiss() {
		popup.showing = false;
	}
}
