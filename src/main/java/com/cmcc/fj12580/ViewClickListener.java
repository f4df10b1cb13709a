package com.cmcc.fj12580;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.statistics.MDeal;

/**
 * The location button centres the map on the user, the area button opens the area list, and a
 * shop's bubble opens the shop.
 */
class ViewClickListener implements View.OnClickListener {

    final NearbyFragment nearby;

    ViewClickListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.maplist_locationbtn:
                // Without a location fix the button does nothing.
                if (MainActivity.lastLocation != null) {
                    nearby.moveCamera(new LatLng(MainActivity.lastLocation.getLatitude(),
                            MainActivity.lastLocation.getLongitude()), null);
                }
                break;
            case R.id.btnDistance:
                nearby.navigationLayout.showAreaPopup(v);
                break;
            case R.id.popup_rl:
                // A snippet ending in "a" marks a marker that is not a shop. Any other snippet
                // must be the shop's decimal index in nearby.shops.
                if (nearby.selectedMarker != null && !nearby.selectedMarker.getSnippet().endsWith("a")) {
                    ShopBean shop = nearby.shops.get(Integer.parseInt(nearby.selectedMarker.getSnippet()));
                    MDeal.gotoShopDetail(nearby.getActivity(), shop.getProductFlag(), shop.getProductId());
                }
                break;
            default:
                break;
        }
    }
}
