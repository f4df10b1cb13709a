/*
 * Clears the FNEditText by setting its text to null whenever the view it is attached to is
 * clicked.
 */
package com.cmcc.fj12580.view;

import android.view.View;
import android.view.View.OnClickListener;

class FNEditTextClickListener implements OnClickListener {
	final FNEditText	text;

	FNEditTextClickListener(FNEditText text){
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		text.setText(null);
		text.setText(null);
	}

}
