/*
 * Turns area, distance, sort and category choices in the navigation layout into a new shop query
 * on the NearbyFragment. Each handler leaves search mode, updates the matching filter field,
 * empties the shop list, resets pageOffset to 0 and then loads again from the first page. Because
 * of that reset order, loadShops always runs against an emptied adapter.
 */
package com.cmcc.fj12580;

import com.amap.api.maps.model.LatLng;
import com.cmcc.fj12580.layout.NavigitionLayout;
import com.cmcc.fj12580.statistics.Global;

/**
 * Class navigation selection result handler.
 */
class NavigationSelectListener implements NavigitionLayout.OnAreaSelectListener {

    final NearbyFragment nearby;

    NavigationSelectListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void onSelectNames(String selected, String areaCode) {
        nearby.exitSearchMode();
        // When the left tab reads "全部", the category falls back to the first class number of the
        // first classify group. This needs at least one group to exist.
        if("全部".equals(nearby.navigationLayout.leftText.getText().toString())){
            nearby.categoryNo=Global.getInstance().getClassifyGroups().get(0).getFirstClassNo();
        }
        nearby.center = null;
        // The new center comes from the navigation layout's coordinates, and the camera moves
        // there after the load is started.
        nearby.center = new LatLng(nearby.navigationLayout.getLatitude(), nearby.navigationLayout.getLongitude());
        nearby.distanceButton.setText(selected);
        nearby.areaCode = areaCode;

        nearby.halls.clear();
        nearby.shops.clear();
        nearby.pageOffset = 0;
        nearby.shopAdapter.notifyDataSetChanged();

        nearby.loadShops(false, true);
        nearby.moveCamera(nearby.center, null);
    }

    @Override
    public void onSelectIndexes(int first, int second) {
        nearby.exitSearchMode();
        if("全部".equals(nearby.navigationLayout.leftText.getText().toString())){
            nearby.categoryNo=Global.getInstance().getClassifyGroups().get(0).getFirstClassNo();
        }
        // second picks the filter: 1 stores first as the distance and 2 stores first as the sort
        // type. Any other value only leaves search mode and starts no load. Unlike onSelectNames,
        // this handler keeps the halls list.
        if (second == 1) {
            nearby.distance = first;
            nearby.shops.clear();
            nearby.pageOffset = 0;
            nearby.shopAdapter.notifyDataSetChanged();

            nearby.loadShops(false, true);
        } else if (second == 2) {
            nearby.sortType = first;
            nearby.shops.clear();
            nearby.pageOffset = 0;
            nearby.shopAdapter.notifyDataSetChanged();

            nearby.loadShops(false, true);
        }
    }

    @Override
    public void onSelectNamesWithIndex(String classifyNo, String bottomName, int index) {
        // The chosen classify number replaces the category directly, so this path skips the "全部"
        // fallback.
        nearby.categoryNo = classifyNo;
        nearby.exitSearchMode();

        nearby.shops.clear();
        nearby.pageOffset = 0;
        nearby.shopAdapter.notifyDataSetChanged();

        nearby.loadShops(false, true);
    }
}
