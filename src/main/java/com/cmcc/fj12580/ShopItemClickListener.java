package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.statistics.MDeal;

/**
 * A shop row opens the shop; the "more" row at the end loads the next page.
 */
class ShopItemClickListener implements AdapterView.OnItemClickListener {

    final NearbyFragment nearby;

    ShopItemClickListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof ShopBean) {
            ShopBean shop = (ShopBean) item;
            MDeal.gotoShopDetail(nearby.getActivity(), shop.getProductFlag(), shop.getProductId());
        } else if (nearby.canLoadMore && nearby.shops.size() < nearby.totalCount) {
            // Cleared before loading, so repeated taps send only one page request. It stays false
            // until something sets it back.
            nearby.canLoadMore = false;
            nearby.mapListLayout.moreView.showLoading();
            nearby.loadShops(false, false);
        }
    }
}
