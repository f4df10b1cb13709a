package com.cmcc.fj12580;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.cmcc.fj12580.statistics.OnMLocationListener;

/**
 * Moves the location dot with each fix. The first fix with a city (type 1) shows the address and,
 * on the Nearby tab, loads the shops that waited for a location; the map follows it once.
 */
class LocationUpdateListener implements OnMLocationListener {

    final NearbyFragment nearby;

    LocationUpdateListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void onLocationListener(AMapLocation location, int type) {
        // Null until the map's location source has been activated.
        if (nearby.locationListener != null) {
            nearby.locationListener.onLocationChanged(location);
        }
        if (type == 1) {
            nearby.mapListLayout.updateLocation(true);
            // Shops are only loaded while the Nearby tab (index 1) is showing.
            if (nearby.mainActivity.getCurrentTab() == 1) {
                nearby.loadShopsIfNeeded();
            }
        }
        if (nearby.followLocation) {
            // Cleared before moving, so the camera follows only one fix.
            nearby.followLocation = false;
            nearby.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), null);
        }
    }
}
