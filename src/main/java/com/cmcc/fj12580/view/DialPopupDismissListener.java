/*
 * Calls MTools.shadowWindow with the constructor's Context and the value 1f whenever the dial
 * popup is dismissed.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.widget.PopupWindow.OnDismissListener;

import com.cmcc.fj12580.statistics.MTools;

class DialPopupDismissListener implements OnDismissListener {
	final DialPopup		popup;
	private final Context	context;

	DialPopupDismissListener(DialPopup popup, Context context){
		this.popup = popup;
		this.context = context;
	}

	@Override
	public void onDismiss() {
		MTools.shadowWindow(context, 1f);
	}

}
