package com.cmcc.fj12580.layout;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Hides the address bar once the user starts scrolling the list.
 */
class MapListViewScrollListener implements OnScrollListener{

	final MapListViewLayout layout;
	MapListViewScrollListener(MapListViewLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// Only a finger drag hides the bar; a fling that starts without touch does not. Nothing
		// here shows it again.
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {

			layout.addressView.setVisibility(View.GONE);

		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

}
