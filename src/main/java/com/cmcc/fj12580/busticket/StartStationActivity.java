/*
 * Shows the departure stations for one area code in a grid and closes when the back button is
 * pressed. onCreate replaces the "0591" default with the "area" intent extra. On resume, an empty
 * station list triggers a station request whose reply goes to StartStationLoadCallback, and grid
 * taps go to StartStationItemClickListener.
 */
package com.cmcc.fj12580.busticket;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.BaseActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.adapter.CityGridAdapter;
import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.request.BusRequests;

import java.util.ArrayList;
import java.util.List;

public class StartStationActivity extends BaseActivity implements
		View.OnClickListener {

	CityGridAdapter adapter;
	/**
	 * Backing list handed to the grid adapter; whether it is empty decides if a request is made.
	 */
	List<CityCar> cities = new ArrayList<CityCar>();

	// 顶部返回
	private ImageButton backButton;
	private TextView titleView;

	private GridView gridView;

	private String areaCode = "0591";

	private AdapterView.OnItemClickListener itemClickListener;

	public StartStationActivity() {
		// The item listener is created in the constructor and attached in initGrid.
		itemClickListener = new StartStationItemClickListener(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_addre_activity);
		areaCode = getIntent().getStringExtra("area");
		
		initTitleBar();
		initGrid();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText("出发车站选择");
		backButton.setOnClickListener(this);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	private void initGrid() {
		gridView = (GridView) findViewById(R.id.lv_delicacy);
		adapter = new CityGridAdapter(this, cities);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (cities.size() < 1) {
			loadIfEmpty();
		}
	}
	
	/**
	 * Checks for emptiness again itself so it can be called without a prior check; a non-empty
	 * list causes no request.
	 */
	final void loadIfEmpty() {
		if (cities.size() < 1) {
			fetchStations();
		}
	}

	private void fetchStations() {
		// The loading dialog opens before the request is sent for the current area code.
		LoadingDialog.show(this);
		BusRequests.queryRideSites(this, areaCode, new StartStationLoadCallback(this));
	}



	@Override
	public void onClick(View v) {
		// Only the back button is handled; any other id falls through to no action.
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}
}
