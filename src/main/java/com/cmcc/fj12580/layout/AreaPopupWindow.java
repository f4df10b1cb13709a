package com.cmcc.fj12580.layout;

import android.content.Context;

import com.cmcc.fj12580.view.PopupAreaSort;

/**
 * The navigation's area popup; closing it resets the middle tab.
 */
class AreaPopupWindow extends PopupAreaSort {

	final NavigitionLayout layout;

	AreaPopupWindow(NavigitionLayout layout, Context context, int width) {
		super(context, width);
		this.layout = layout;
	}

	@Override
	public void onDismiss() {
		// This runs on every close, whether or not an area was chosen.
		layout.resetMiddle();
	}
}
