package com.amap.api.maps.model;

/**
 * Stand-in for the AMap maps SDK's VisibleRegion: the part of the map the view shows.
 */
public class VisibleRegion {

	public final LatLngBounds latLngBounds;

	public VisibleRegion(LatLngBounds latLngBounds) {
		this.latLngBounds = latLngBounds;
	}
}
