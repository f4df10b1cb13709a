/*
 * A TextView that always reports itself as focused. Behaviour that depends on focus, such as
 * marquee scrolling, then acts as if the view held focus.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TrendsTextView extends TextView {

	public TrendsTextView(Context context) {
		super(context);
	}

	public TrendsTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TrendsTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isFocused() {
		// 永远返回true
		return true;
	}

}
