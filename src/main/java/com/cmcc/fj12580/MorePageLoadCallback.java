package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

/**
 * A page of nearby shops: appended (or replacing the list when clear), then the map is marked
 * with the shops and the business halls around the centre.
 */
class MorePageLoadCallback extends ResponseCallback {

    final NearbyFragment nearby;
    private final boolean clear;

    MorePageLoadCallback(NearbyFragment nearbyFragment, boolean clear) {
        nearby = nearbyFragment;
        this.clear = clear;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(int resultNo, List list, String errorMsg, int totalCount) {
        nearby.canLoadMore = true;
        nearby.mapListLayout.pullListView.onRefreshComplete();
        nearby.mapListLayout.moreView.showMore();
        if (resultNo == ResultCode.SUCCESS) {
            if (clear) {
                nearby.shops.clear();
            }
            if (list != null) {
                nearby.shops.addAll(list);
            }
            nearby.totalCount = totalCount;
            // The next page starts after the shops held; pages hold 10.
            nearby.pageOffset = nearby.shops.size();
            nearby.pageCount = (totalCount + 9) / 10;
            nearby.shopAdapter.notifyDataSetChanged();
            nearby.mapListLayout.moreView.isGoneMore(nearby.shops.size() >= totalCount);
            nearby.addShopMarkers();
            nearby.loadNearbyHalls(true, false);
        } else {
            nearby.pageOffset = nearby.shops.size();
            ToastUtil.show(nearby.getActivity(), ResultCode.getErrorMessage(resultNo));
        }
    }
}
