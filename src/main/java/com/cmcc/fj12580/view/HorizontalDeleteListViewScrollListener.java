/*
 * Asks for more data when scrolling stops at the end of the list. On idle, if the last item is
 * visible, it calls onLoadingState.setLoadingState when a listener is set.
 */
package com.cmcc.fj12580.view;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class HorizontalDeleteListViewScrollListener implements OnScrollListener {
	final HorizontalDeleteListView	view;

	HorizontalDeleteListViewScrollListener(HorizontalDeleteListView view){
		this.view = view;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {// idle
			// With 10 items this fires only when position 9 is visible. An empty list has count 0
			// and last visible position -1, so it also fires. The parameter hides the field, which
			// is why the field is read through this.view.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				if (this.view.onLoadingState != null) {
					this.view.onLoadingState.setLoadingState();
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
