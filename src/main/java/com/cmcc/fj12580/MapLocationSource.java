package com.cmcc.fj12580;

import com.amap.api.maps.LocationSource;

/** Hands the map the main screen's location fixes. */
class MapLocationSource implements LocationSource {

    final NearbyFragment nearby;

    MapLocationSource(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Kept in the fragment so later fixes can be forwarded to the map.
        nearby.locationListener = listener;
        if (MainActivity.lastLocation != null) {
            // The latest fix is handed over at once, so the map does not wait for the next update.
            listener.onLocationChanged(MainActivity.lastLocation);
        }
    }

    @Override
    public void deactivate() {
        // Cleared so that no fixes reach a deactivated map.
        nearby.locationListener = null;
    }
}
