package com.amap.api.maps.model;

/**
 * Stand-in for the AMap maps SDK's Marker: a marker on the map, made from its options. Its info
 * window is shown and hidden through the map that holds it.
 */
public class Marker {

	/** What the map does when a marker's info window is shown or hidden. */
	public interface InfoWindowHost {
		void showInfoWindow(Marker marker);

		void hideInfoWindow(Marker marker);
	}

	private final MarkerOptions options;
	private final InfoWindowHost host;

	public Marker(MarkerOptions options, InfoWindowHost host) {
		this.options = options;
		this.host = host;
	}

	public LatLng getPosition() {
		return options.getPosition();
	}

	public String getTitle() {
		return options.getTitle();
	}

	public String getSnippet() {
		return options.getSnippet();
	}

	public MarkerOptions getOptions() {
		return options;
	}

	public void showInfoWindow() {
		host.showInfoWindow(this);
	}

	public void hideInfoWindow() {
		host.hideInfoWindow(this);
	}
}
