package com.amap.api.maps;

/**
 * Stand-in for the AMap maps SDK's UiSettings: which map controls and gestures are on. The
 * stand-in map has no rotate, tilt or zoom gestures and draws no controls; dragging pans it.
 */
public class UiSettings {

	private boolean rotateGestures = true;
	private boolean tiltGestures = true;
	private boolean zoomControls = true;
	private boolean myLocationButton;

	public void setRotateGesturesEnabled(boolean enabled) {
		rotateGestures = enabled;
	}

	public void setTiltGesturesEnabled(boolean enabled) {
		tiltGestures = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControls = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButton = enabled;
	}
}
