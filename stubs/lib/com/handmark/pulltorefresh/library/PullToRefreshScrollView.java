package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Stand-in for the pull-to-refresh library's PullToRefreshScrollView (a customised fork): a
 * ScrollView that refreshes when pulled down from its top, and tells its stay-scroll listener of
 * every scroll and of reaching the bottom.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public interface OnStayScrollLisener {
		void onScroll(int l, int t, int oldl, int oldt);

		void onBottom();
	}

	private OnStayScrollLisener stayScrollListener;

	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnStayScrollListener(OnStayScrollLisener listener) {
		stayScrollListener = listener;
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new ScrollView(context) {
			@Override
			protected void onScrollChanged(int l, int t, int oldl, int oldt) {
				super.onScrollChanged(l, t, oldl, oldt);
				if (stayScrollListener == null) {
					return;
				}
				stayScrollListener.onScroll(l, t, oldl, oldt);
				View content = getChildAt(0);
				if (content != null && t + getHeight() >= content.getHeight() && t > oldt) {
					stayScrollListener.onBottom();
				}
			}
		};
	}

	/**
	 * Ready only at the top here; the library's view can also pull from the bottom.
	 */
	@Override
	protected boolean isReadyForPull() {
		return getRefreshableView().getScrollY() == 0;
	}
}
