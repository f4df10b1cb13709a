package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for the AMap maps SDK's LocationSource: the app feeds the map its own position through
 * the listener the map hands to activate().
 */
public interface LocationSource {

	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}

	void activate(OnLocationChangedListener listener);

	void deactivate();
}
