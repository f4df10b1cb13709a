/*
 * An ExpandableListView that measures to the full height of all its rows instead of scrolling on
 * its own. This lets it sit inside a scrolling parent and show every group and child.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NSExpandableListView extends ExpandableListView {

	public NSExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NSExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NSExpandableListView(Context context)
	{
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// MeasureSpec packs the mode into the top two bits, so the largest size that fits is
		// MAX_VALUE >> 2. AT_MOST with that size lets the list report its whole content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
