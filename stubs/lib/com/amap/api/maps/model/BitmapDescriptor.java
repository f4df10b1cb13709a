package com.amap.api.maps.model;

/**
 * Stand-in for the AMap maps SDK's BitmapDescriptor: the drawable resource a marker is drawn with.
 */
public class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}
}
