/*
 * Registers with the station map as its click listener and does nothing on click.
 */
package com.cmcc.fj12580;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

/** Map clicks are ignored. */
class StationMapClickListener implements AMap.OnMapClickListener {

    final StationMapActivity activity;


    StationMapClickListener(StationMapActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onMapClick(LatLng latLng) {
    }

}
