/*
 * A ScrollView that passes every change in scroll position to one optional listener before the
 * normal ScrollView handling runs.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StayScrollView extends ScrollView {
	OnScrollLisener mListener;

	public StayScrollView(Context context) {
		super(context);
	}

	public StayScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StayScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (mListener != null) {
			// The listener gets the new and old positions in pixels, before the superclass
			// processes the change.
			mListener.onScroll(l, t, oldl, oldt);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public void setOnScrollListener(OnScrollLisener listener) {
		// A null argument is ignored, so this method cannot clear a listener once it is set.
		if (listener != null) {
			this.mListener = listener;
		}
	}

	/**
	 * ScrollView滑动监听
	 */
	public interface OnScrollLisener {
		public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
	}

}
