package com.cmcc.fj12580;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

/**
 * Call when user touch map background
 */
class MapClickListener implements AMap.OnMapClickListener {

    final NearbyFragment nearby;

    MapClickListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The bounds check stops a stale index from failing after the markers are rebuilt.
        if (nearby.selectedIndex < nearby.markers.size()) {
            nearby.markers.get(nearby.selectedIndex).hideInfoWindow();
        }
        // selectedMarker starts as null until a marker has been selected.
        if (nearby.selectedMarker != null) {
            nearby.selectedMarker.hideInfoWindow();
        }

        nearby.listView.setVisibility(View.GONE);
        nearby.popupShown = false;
    }

}
