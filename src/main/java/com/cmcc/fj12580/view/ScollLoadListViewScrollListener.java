/*
 * Asks for more data when scrolling stops at the end of the list: on idle with the last item
 * visible, it calls onLoadingState.setLoadingState if a listener is set.
 */
package com.cmcc.fj12580.view;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ScollLoadListViewScrollListener implements OnScrollListener {
	final ScollLoadListView	view;

	ScollLoadListViewScrollListener(ScollLoadListView view){
		this.view = view;
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {// idle
			// With 20 items the last visible position must be 19. An empty list gives -1 against
			// -1 and also fires.
			if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
				if (view.onLoadingState != null) {
					view.onLoadingState.setLoadingState();
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
