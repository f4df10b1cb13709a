package com.amap.api.maps.model;

/**
 * Stand-in for the AMap maps SDK's CameraPosition: the map's centre and zoom level.
 */
public class CameraPosition {

	public final LatLng target;
	public final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
