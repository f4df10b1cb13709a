/*
 * Caps a text field at 13 characters and hides the keyboard at that length. When the card
 * formatter accepts the length, it replaces the text with the formatter's formatted version.
 */
package com.dallanex.mcharge;

import android.text.Editable;
import android.text.TextWatcher;

class LengthLimitWatcher implements TextWatcher
{
	final CardNumberFormatter target;

	LengthLimitWatcher(final CardNumberFormatter t)
	{
		target = t;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// At exactly 13 characters the delete removes nothing, but the keyboard is still hidden.
		if (s.length() >= 13)
		{
			s.delete(13, s.length());
			CommonUtil.hideKeyboard(target.activity);
		}
		if (target.isValidLength(s.toString()))
		{
			String formattedString = CardNumberFormatter.formatCardNumber(s.toString());
			// Replacing the text runs this watcher again, so the formatted text goes through the
			// same length checks.
			s.replace(0, s.length(), formattedString);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}
}
