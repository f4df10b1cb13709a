/*
 * A ListView that measures its height as if it had no limit, so a parent such as a ScrollView lays
 * it out at full height with every row shown.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 解决listview与scrollview的滑动冲突！
 * 
 * 如果在scrollview中添加listview视图。如需要显示全部，请用此ListView,此方法无法滑动。如需滑动，请使用GridView解决
 * 
 * 
 */
public class FillListView extends ListView {

	public FillListView(Context context) {
		super(context);
	}

	public FillListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FillListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, which keeps it
		// clear of the mode bits; with AT_MOST, ListView then measures the height of all its rows
		// instead of one screen's worth.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
