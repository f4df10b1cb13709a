package com.cmcc.fj12580.layout;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Loads the next group page when scrolling stops on the last row.
 */
class HuiwantLayout1ScrollListener implements OnScrollListener{

	final HuiwantLayout1 layout;
	HuiwantLayout1ScrollListener(HuiwantLayout1 layout) {
		this.layout = layout;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {

			if (view.getLastVisiblePosition() == view.getCount() - 1) {

				// canLoadMore is true when a request may be sent, and it is cleared before
				// requesting.
				if (layout.canLoadMore && layout.groupItems.size() < layout.pageSize) {

					// The footer's loading state is checked as a second guard, so a footer already
					// loading sends no new request.
					if (!layout.groupMoreView.isShowLoading()) {
						layout.groupMoreView.showLoading();
						layout.canLoadMore = false;
						layout.requestData(false,false);
					}

				}

			}

		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

}
