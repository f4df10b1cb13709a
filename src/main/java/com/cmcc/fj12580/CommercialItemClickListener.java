/*
 * Opens a shop's detail page, keyed by its product flag and product id, when a row is tapped; a
 * tap at the position equal to the list size is the footer and loads more shops instead.
 */
package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.statistics.MDeal;

class CommercialItemClickListener implements AdapterView.OnItemClickListener {
    final CommercialActivity activity;

    CommercialItemClickListener(CommercialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (activity.shops.size() == position) {
            activity.moreView.showLoading();
            activity.loadShops(false);
        } else
            MDeal.gotoShopDetail(activity, activity.shops.get(position).getProductFlag(), activity.shops.get(position).getProductId());
    }
}
