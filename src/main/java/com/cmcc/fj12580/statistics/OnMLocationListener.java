package com.cmcc.fj12580.statistics;

import com.amap.api.location.AMapLocation;

/**
 * Receives location fixes from the main screen: type 1 is the first fix with a city, 2 a later one.
 */
public interface OnMLocationListener {

	void onLocationListener(AMapLocation location, int type);
}
