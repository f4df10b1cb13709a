/*
 * Keeps the companion view in step with the edited text: visible while there is text, gone when
 * the text is empty.
 */
package com.cmcc.fj12580.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FNEditTextWatcher implements TextWatcher {
	final FNEditText	text;
	private final View			view;
	/**
	 * Set in beforeTextChanged and read in afterTextChanged, so the length checked is that of the
	 * CharSequence given to the earlier callback.
	 */
	private CharSequence		sequence;

	FNEditTextWatcher(FNEditText text, View view){
		this.text = text;
		this.view = view;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (sequence.length() == 0) {
			view.setVisibility(View.GONE);
		}
		else {
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		sequence = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
