/*
 * Asks for the next page when scrolling stops with the last row visible. hasMore works as a latch:
 * it is cleared here before the request, and the response callback sets it back to true, so
 * further idle events at the bottom cannot start a duplicate request.
 */
package com.cmcc.fj12580.layout;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class HuiJoumalScrollListener implements OnScrollListener{

	final HuiJoumalLayout layout;
	HuiJoumalScrollListener(HuiJoumalLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {

			if (view.getLastVisiblePosition() == view.getCount() - 1) {

				// Also stops once items reach pageCount, the total reported by the last successful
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
