package com.cmcc.fj12580;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * Opens the bubble of the tapped marker: a business hall (snippet ending in "a") shows its name,
 * a shop its picture and price as well.
 */
class MarkerClickListener implements AMap.OnMarkerClickListener {

    final NearbyFragment nearby;

    MarkerClickListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        nearby.selectedMarker = marker;
        // Gives -1 for a marker that is not in nearby.markers.
        nearby.selectedIndex = nearby.markers.indexOf(marker);
        // Every marker needs a non-null snippet; its last letter picks the bubble type.
        if (marker.getSnippet().endsWith("a")) {
            nearby.showMarkerTitle(marker);
        } else {
            nearby.showShopPopup(marker);
        }
        marker.showInfoWindow();
        nearby.popupShown = true;
        // Returning true consumes the tap, so the map does not apply its own default handling.
        return true;
    }
}
