/*
 * Routes taps on collection rows: a row holding a collection opens its product detail page by
 * category id and product id, while a position past the list shows the footer's loading state and
 * requests more collections.
 */
package com.cmcc.fj12580;

import com.cmcc.fj12580.statistics.MDeal;
import com.cmcc.fj12580.view.HorizontalDeleteListView;

class CollectShopItemClickListener implements HorizontalDeleteListView.OnMItemClickListener {
    final CollectShopActivity activity;

    CollectShopItemClickListener(CollectShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMItemClick(int position) {
        // a position past the list is the "load more" footer
        if(activity.collections.size() <= position) {
            activity.moreView.showLoading();
            activity.loadCollectList(false);
        } else
            MDeal.gotoShopDetail(activity, activity.collections.get(position).getCategoryId(),
                    activity.collections.get(position).getProductId());
    }
}
