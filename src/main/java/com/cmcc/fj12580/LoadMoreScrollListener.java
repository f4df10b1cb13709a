/*
 * Loads the next page of shops into a NearbyFragment's list once scrolling stops with the last row
 * in view. It uses the fragment's canLoadMore flag, its shop list and its total count to decide
 * whether to load.
 */
package com.cmcc.fj12580;

import android.widget.AbsListView;

/**
 * Load more when scroll to bottom
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final NearbyFragment nearby;

    LoadMoreScrollListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (view.getLastVisiblePosition() == view.getCount() - 1) {//是数据集的最后一个元素
                // For example, 20 loaded shops out of 45 fetch the next page, and 45 out of 45 do
                // nothing. Clearing canLoadMore first stops a later idle event from sending a
                // second request.
                if (nearby.canLoadMore && nearby.shops.size() < nearby.totalCount) {
                    nearby.canLoadMore = false;
                    nearby.mapListLayout.moreView.showLoading();
                    nearby.loadShops(false, false);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }
}
