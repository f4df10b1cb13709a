/*
 * Click listener that closes the given WapActivity when the view is tapped.
 */
package com.renverix.barcode.wap;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final WapActivity activity;

	BackClickListener(WapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
