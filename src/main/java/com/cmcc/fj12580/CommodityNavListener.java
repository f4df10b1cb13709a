/*
 * Reacts to the commodity list's navigation bar: area and classification picks switch the list to
 * category mode (type 2), while price and sort picks only change a filter. Each pick clears the
 * shown shops and refreshes the adapter before reloading.
 */
package com.cmcc.fj12580;

import com.cmcc.fj12580.beans.Category;
import com.cmcc.fj12580.layout.NavigitionLayout;
import com.cmcc.fj12580.statistics.Global;

class CommodityNavListener implements NavigitionLayout.OnAreaSelectListener {
    final CommodityActivity activity;

    CommodityNavListener(CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectNames(String name, String code) {
        activity.type = 2;

        // If the classification is still the page's own category, it falls back to the first
        // group's first class before filtering by area.
        if(activity.classifyId.equals(activity.categoryId))
            activity.classifyId = Global.getInstance().getClassifyGroups().get(0).getFirstClassNo();

        activity.areaCode = code;

        activity.shops.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadShopsByCategory(true);
    }

    @Override
    public void onSelectNamesWithIndex(String id, String name, int index) {
        activity.type = 2;
        activity.classifyId = id;
        activity.titleView.setText(name);

        activity.shops.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadShopsByCategory(true);
    }

    @Override
    public void onSelectIndexes(int group, int type) {
        activity.shops.clear();
        activity.adapter.notifyDataSetChanged();

        // type 1 selects the price filter, type 2 the sort order
        if (type == 1)
            activity.price = group;
        else if (type == 2)
            activity.sortType = group;

        // A filter pick keeps the current mode instead of switching to category mode.
        if (activity.type == 1)
            activity.loadShops(true);
        else if (activity.type == 2)
            activity.loadShopsByCategory(true);
    }
}
