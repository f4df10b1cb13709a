/*
 * A GridView that measures to the full height of its content, so every row shows when it is placed
 * inside a scrolling parent.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NSGirdView extends GridView {

	public NSGirdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NSGirdView(Context context)
	{
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The huge AT_MOST height (shifted right by 2 to clear the mode bits) makes the grid
		// measure all of its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
