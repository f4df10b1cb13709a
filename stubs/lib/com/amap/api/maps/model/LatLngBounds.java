package com.amap.api.maps.model;

/**
 * Stand-in for the AMap maps SDK's LatLngBounds: a rectangle of points.
 */
public class LatLngBounds {

	public final LatLng southwest;
	public final LatLng northeast;

	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	public boolean contains(LatLng point) {
		return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
				&& point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
	}

	/** Grows a rectangle round the points given. */
	public static final class Builder {
		/**
		 * Unlike the SDK's Builder, this one has no build().
		 */
		private double south = Double.MAX_VALUE;
		private double west = Double.MAX_VALUE;
		private double north = -Double.MAX_VALUE;
		private double east = -Double.MAX_VALUE;

		public Builder include(LatLng point) {
			south = Math.min(south, point.latitude);
			north = Math.max(north, point.latitude);
			west = Math.min(west, point.longitude);
			east = Math.max(east, point.longitude);
			return this;
		}
	}
}
