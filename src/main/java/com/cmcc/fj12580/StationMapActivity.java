/*
 * Shows an AMap map with the device location drawn through a custom location source and a plain
 * icon. onCreate sets up the map and then the location layer, which needs the map to exist first.
 * Each lifecycle callback is passed on to the MapView.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;

public class StationMapActivity extends Activity {

	private AMap aMap;
	private MapView mapView;
	private MyLocationStyle myLocationStyle;
	/**
	 * Created with the activity itself and handed to the map in initLocation.
	 */
	private LocationSource locationSource = new StationLocationSource(this);
	/**
	 * Package-visible; nothing in this class assigns it.
	 */
	LocationSource.OnLocationChangedListener locationListener;
	private MainActivity mainActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.station_map_activity);
		initMap(savedInstanceState);
		initLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	private void initMap(Bundle savedInstanceState) {
		mapView = (MapView) findViewById(R.id.bmapView);
		// The MapView must receive onCreate with the saved state before getMap is used.
		mapView.onCreate(savedInstanceState);
		if (null == aMap) {
			aMap = mapView.getMap();
			aMap.setOnMapClickListener(new StationMapClickListener(
					StationMapActivity.this));
			aMap.getUiSettings().setRotateGesturesEnabled(false);
			aMap.getUiSettings().setTiltGesturesEnabled(false);
			aMap.getUiSettings().setZoomControlsEnabled(false);
		}
	}

	private void initLocation() {
		myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.poi));
		// Transparent stroke and fill hide the accuracy circle, leaving only the icon.
		myLocationStyle.strokeColor(Color.TRANSPARENT);
		myLocationStyle.radiusFillColor(Color.TRANSPARENT);
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setLocationSource(locationSource);// 设置定位资源
		aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点
	}
}
