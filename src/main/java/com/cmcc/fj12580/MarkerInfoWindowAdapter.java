package com.cmcc.fj12580;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/** Every marker's bubble is the one popup view, filled by MarkerClickListener. */
class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {

    final NearbyFragment nearby;

    MarkerInfoWindowAdapter(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The same view serves every marker and shows whatever the last click filled in.
        return nearby.popupView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map asks for contents only when getInfoWindow returns null.
        return null;
    }
}
