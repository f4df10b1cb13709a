package com.amap.api.maps.model;

/**
 * Stand-in for the AMap maps SDK's LatLng (a map renderer; not served by any registry): a point,
 * latitude first.
 */
public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
