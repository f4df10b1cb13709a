/*
 * Opens a shop's detail page when a row is tapped; the footer position instead loads more shops
 * from the source that type selects, 1 for the plain listing and 2 for the category listing.
 */
package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.statistics.MDeal;

class CommodityItemClickListener implements AdapterView.OnItemClickListener {
    final CommodityActivity activity;

    CommodityItemClickListener(CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.shops.size() == position) {
            // canLoad is cleared before the request; while it stays false, further footer taps do
            // nothing.
            if (activity.canLoad) {
                activity.canLoad = false;
                activity.moreView.showLoading();
                if (activity.type == 1)
                    activity.loadShops(false);
                else if (activity.type == 2)
                    activity.loadShopsByCategory(false);
            }
        } else
            MDeal.gotoShopDetail(activity, activity.shops.get(position).getProductFlag(), activity.shops.get(position).getProductId());
    }
}
