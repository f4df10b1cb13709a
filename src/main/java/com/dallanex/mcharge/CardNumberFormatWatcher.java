/*
 * Keeps a card-number field grouped as the user types. Input is cut to the factory's maxLength,
 * and when the factory's grouping check passes, spaces are stripped and one space is put back
 * before every groupLength-th character. onTextChanged marks inserts that land on a group
 * boundary, and afterTextChanged then moves the cursor past the new space.
 */
package com.dallanex.mcharge;

import android.text.Editable;
import android.text.TextWatcher;

class CardNumberFormatWatcher implements TextWatcher
{
	final CardNumberWatcherFactory formatter;

	CardNumberFormatWatcher(final CardNumberWatcherFactory factory)
	{
		formatter = factory;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// At or past the limit, any extra characters are cut, the keyboard is hidden and any
		// pending cursor move is dropped.
		if (s.length() >= formatter.maxLength)
		{
			if (s.length() > formatter.maxLength)
			{
				s.delete(formatter.maxLength, s.length());
			}
			CommonUtil.hideKeyboard(formatter.activity);
			formatter.formatting = false;
		}

		String e = s.toString();
		CardNumberWatcherFactory.enabled = CardNumberWatcherFactory.isValidGrouping(e);

		if (CardNumberWatcherFactory.enabled)
		{
			e = e.replaceAll(" ", "");
			char[] arg = e.toCharArray();
			StringBuffer sb = new StringBuffer();
			if (e.length() > 0)
			{
				sb.append(arg[0]);
				for (int index = 1; index < e.length(); ++index)
				{
					if (index % CardNumberWatcherFactory.groupLength == 0)
					{
						sb.append(" ");
					}
					sb.append(arg[index]);
				}
			}

			// Editing the Editable here runs the watchers again, and that second pass regroups
			// text that is already grouped.
			s.replace(0, s.length(), sb.toString());

			if (formatter.formatting)
			{
				formatter.editText.setSelection(formatter.position);
				formatter.formatting = false;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// junk is start minus the spaces before it. With groupLength 4, typing after "1234" gives
		// start 4 and junk 4, so position becomes 6, just past the new space.
		int junk = start - (start / (CardNumberWatcherFactory.groupLength + 1));
		if (before == 0 && start > 0 && junk % CardNumberWatcherFactory.groupLength == 0)
		{
			formatter.position = start + count + 1;
			formatter.formatting = true;
		}
	}

}
