package com.amap.api.location;

import android.location.LocationListener;

/**
 * Stand-in for the AMap location SDK's listener: an Android LocationListener that is also given
 * each fix as an AMapLocation.
 */
public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
