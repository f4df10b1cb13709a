/*
 * Feeds locations to the map on StationMapActivity. It stores the map's listener in the activity
 * and sends the last known location at once.
 */
package com.cmcc.fj12580;

import com.amap.api.maps.LocationSource;

/** Notifies the map of the current location. */
class StationLocationSource implements LocationSource {

    final StationMapActivity activity;


    StationLocationSource(StationMapActivity activity) {
        this.activity = activity;
    }


    @Override
    public void deactivate() {
        // Clearing the listener stops the activity from forwarding locations after the map
        // deactivates.
        this.activity.locationListener = null;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is kept on the activity so later location updates can reach the map.
        this.activity.locationListener = listener;
        // MainActivity.lastLocation is shared static state; when it is null, the map waits for a
        // later update.
        if (MainActivity.lastLocation != null) {
            this.activity.locationListener.onLocationChanged(MainActivity.lastLocation);
        }
    }
}
