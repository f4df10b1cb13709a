package com.cmcc.fj12580;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

/**
 * Shows only the markers inside the map's visible region once the map stops moving.
 */
class CameraChangeListener implements AMap.OnCameraChangeListener {

    final NearbyFragment nearby;

    CameraChangeListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Refreshed once the camera stops, not during each movement.
        nearby.refreshVisibleMarkers();
    }
}
