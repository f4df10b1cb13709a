/*
 * Receives the search popup's dismiss event and takes no action on it.
 */
package com.cmcc.fj12580.view;

import android.widget.PopupWindow.OnDismissListener;

class PopupSearchDismissListener implements OnDismissListener {
	final PopupSearch	search;

	PopupSearchDismissListener(PopupSearch search){
		this.search = search;
	}

	@Override
	public void onDismiss() {
	}

}
