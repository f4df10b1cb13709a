package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Stand-in for the AMap maps SDK's Projection: between map points and view pixels, for the
 * camera and view size at the time it was taken. A zoom level z shows 360 / (256 * 2^z) degrees
 * of longitude per pixel; latitude is scaled by its cosine.
 */
public class Projection {

	private final LatLng center;
	private final double degreesPerPixel;
	private final double latScale;
	private final int width;
	private final int height;

	Projection(LatLng center, float zoom, int width, int height) {
		this.center = center;
		this.degreesPerPixel = 360.0 / (256.0 * Math.pow(2, zoom));
		// Only the centre's cosine is used, so unlike the SDK's Mercator map the scale never
		// varies up the view.
		this.latScale = Math.cos(Math.toRadians(center.latitude));
		this.width = width;
		this.height = height;
	}

	public VisibleRegion getVisibleRegion() {
		LatLng southwest = fromScreenLocation(0, height);
		LatLng northeast = fromScreenLocation(width, 0);
		return new VisibleRegion(new LatLngBounds(southwest, northeast));
	}

	LatLng fromScreenLocation(float x, float y) {
		double lng = center.longitude + (x - width / 2.0) * degreesPerPixel;
		double lat = center.latitude - (y - height / 2.0) * degreesPerPixel * latScale;
		return new LatLng(lat, lng);
	}

	float[] toScreenLocation(LatLng point) {
		float x = (float) (width / 2.0 + (point.longitude - center.longitude) / degreesPerPixel);
		float y = (float) (height / 2.0 - (point.latitude - center.latitude) / (degreesPerPixel * latScale));
		return new float[] { x, y };
	}
}
