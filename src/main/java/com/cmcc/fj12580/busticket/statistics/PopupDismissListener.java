package com.cmcc.fj12580.busticket.statistics;

import android.widget.PopupWindow;

class PopupDismissListener implements android.widget.PopupWindow.OnDismissListener {
	final AddressSelectPopup2 popup;

	//初始化当前对象
	PopupDismissListener(AddressSelectPopup2 addressselectpopup2) {
		popup = addressselectpopup2;
	}

	@Override
	public void onDismiss() {
		// Prevents a late network response from making the content visible again through
		// display().
		popup.showing = false;
	}
}
