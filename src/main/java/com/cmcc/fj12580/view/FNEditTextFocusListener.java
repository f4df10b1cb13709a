/*
 * Shows the companion view only while the focused field holds text. It hides the view on focus
 * loss and when the field is empty.
 */
package com.cmcc.fj12580.view;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.TextView;

class FNEditTextFocusListener implements OnFocusChangeListener {

	final FNEditText	text;
	private final View	view;

	FNEditTextFocusListener(FNEditText text, View view){
		this.text = text;
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The view is cast to TextView. A field that gains focus while empty falls into the else
		// branch and hides the view.
		if (hasFocus && (((TextView) v).getText().length() != 0)) {
			FNEditText.setSelection(v);
			view.setVisibility(View.VISIBLE);
		}
		else {
			view.setVisibility(View.GONE);
		}
	}
}
