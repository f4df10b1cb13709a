package com.cmcc.fj12580.layout;

import android.content.Context;

import com.cmcc.fj12580.view.PopupMapSort;

/**
 * The navigation's sort popup, shared by the distance (middle) and order (right) lists; closing it
 * resets the tab that opened it.
 */
class SortPopupWindow extends PopupMapSort {

	final NavigitionLayout layout;

	SortPopupWindow(NavigitionLayout layout, Context context) {
		super(context);
		this.layout = layout;
	}

	@Override
	public void onDismiss() {
		// When the flag is set, the middle tab opened the popup; otherwise the right tab did and
		// is reset.
		if (layout.sortPopupShown) {
			layout.resetMiddle();
		} else {
			layout.resetRight();
		}
	}
}
