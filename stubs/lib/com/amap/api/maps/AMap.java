package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap maps SDK's AMap (a map renderer; not served by any registry): the state of
 * one MapView. It keeps the markers, the camera, the own position and the listeners, and calls the
 * listeners as the view is tapped and dragged; the view draws the markers on a plain background.
 */
public class AMap implements Marker.InfoWindowHost {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		/** True when the click was handled; otherwise the marker's info window is shown. */
		boolean onMarkerClick(Marker marker);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	private final MapView view;
	private final UiSettings uiSettings = new UiSettings();
	final List<Marker> markers = new ArrayList<Marker>();
	CameraPosition camera = new CameraPosition(new LatLng(26.08, 119.30), 10f);
	Location myLocation;
	MyLocationStyle myLocationStyle;
	private LocationSource locationSource;
	private boolean myLocationEnabled;
	OnMapClickListener mapClickListener;
	OnMarkerClickListener markerClickListener;
	InfoWindowAdapter infoWindowAdapter;
	OnCameraChangeListener cameraChangeListener;
	Marker infoWindowMarker;

	private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
		@Override
		public void onLocationChanged(Location location) {
			myLocation = location;
			view.invalidate();
		}
	};

	AMap(MapView view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraChangeListener = listener;
	}

	public void setMyLocationStyle(MyLocationStyle style) {
		myLocationStyle = style;
		view.invalidate();
	}

	public void setLocationSource(LocationSource source) {
		if (locationSource != null && myLocationEnabled) {
			locationSource.deactivate();
		}
		locationSource = source;
		if (source != null && myLocationEnabled) {
			source.activate(locationListener);
		}
	}

	public void setMyLocationEnabled(boolean enabled) {
		if (enabled == myLocationEnabled) {
			return;
		}
		myLocationEnabled = enabled;
		if (locationSource != null) {
			if (enabled) {
				locationSource.activate(locationListener);
			} else {
				locationSource.deactivate();
			}
		}
		view.invalidate();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, this);
		markers.add(marker);
		view.invalidate();
		return marker;
	}

	/** Takes every marker off the map. */
	public void clear() {
		hideInfoWindow(infoWindowMarker);
		markers.clear();
		view.invalidate();
	}

	public Projection getProjection() {
		return new Projection(camera.target, camera.zoom, view.getWidth(), view.getHeight());
	}

	/** Moves the camera; the stand-in has no animation, so the callback finishes at once. */
	public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
		// Both calls come at once, with none of the in-between positions a real animated move
		// reports.
		moveCamera(update.position);
		if (callback != null) {
			callback.onFinish();
		}
	}

	void moveCamera(CameraPosition position) {
		camera = position;
		view.invalidate();
		if (cameraChangeListener != null) {
			cameraChangeListener.onCameraChange(position);
			cameraChangeListener.onCameraChangeFinish(position);
		}
	}

	@Override
	public void showInfoWindow(Marker marker) {
		View window = null;
		if (infoWindowAdapter != null) {
			window = infoWindowAdapter.getInfoWindow(marker);
			if (window == null) {
				// The contents view is shown bare here; the SDK wraps it in its default window
				// frame.
				window = infoWindowAdapter.getInfoContents(marker);
			}
		}
		infoWindowMarker = marker;
		view.showInfoWindow(marker, window);
	}

	@Override
	public void hideInfoWindow(Marker marker) {
		if (marker != null && marker == infoWindowMarker) {
			infoWindowMarker = null;
			view.showInfoWindow(null, null);
		}
	}
}
