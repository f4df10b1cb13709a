/*
 * Focus handler that highlights a view when it gains focus and removes the highlight when it loses
 * it. Both happen only while the form field is enabled; otherwise focus changes leave it as it is.
 */
package com.dallanex.mcharge;

import android.view.View;

class FocusHighlightListener implements View.OnFocusChangeListener
{
	final FormField holder;

	FocusHighlightListener(FormField palce)
	{
		holder = palce;
	}

	@Override
	public void onFocusChange(View view,
			boolean hasFocus)
	{
		if (holder.enabled)
		{
			if (hasFocus)
			{
				holder.highlight(view);
			}
			else
			{
				holder.unhighlight(view);
			}
		}
	}
}
