package com.dallanex.mcharge;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 充值号码输入：按3-4-4加空格显示
 */
class PhoneTextWatcher implements TextWatcher {
	final RechargePage page;
	private boolean formatting;

	PhoneTextWatcher(RechargePage page) {
		this.page = page;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The replace below fires afterTextChanged again; this flag stops that re-entry.
		if (formatting) {
			return;
		}
		String formatted = CardNumberFormatter.formatCardNumber(s.toString());
		// The text is rewritten only when formatting changed it; an empty result leaves the text
		// as typed.
		if (formatted.length() > 0 && !formatted.equals(s.toString())) {
			formatting = true;
			s.replace(0, s.length(), formatted);
			formatting = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
