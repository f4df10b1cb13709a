package com.cmcc.fj12580.layout;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Asks for the next page when scrolling stops with the last row visible. hasMore is cleared before
 * the request, and the response callback sets it back to true, so idle events at the bottom
 * meanwhile start no second request.
 */
class HuiwantScrollListener implements OnScrollListener{

	final HuiwantLayout layout;
	HuiwantScrollListener(HuiwantLayout layout) {
		this.layout = layout;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {

			if (view.getLastVisiblePosition() == view.getCount() - 1) {

				// Also stops once items reach pageCount, the total taken from the last successful
				// response.
				if (layout.hasMore && layout.items.size() < layout.pageCount) {

					layout.moreView.showLoading();
					layout.hasMore = false;
					layout.requestData(false,false);

				}

			}

		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

}
