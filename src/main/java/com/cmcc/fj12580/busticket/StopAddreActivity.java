/*
 * Shows arrival provinces in a grid for a chosen departure area and station, and closes when the
 * back button is pressed. onCreate replaces the "0591" defaults with the "area" and
 * "ridesite_code" extras. An empty province list on resume requests provinces for both codes, with
 * StopAddreLoadCallback handling the reply, and grid taps go to StopAddreItemClickListener.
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
import com.cmcc.fj12580.busticket.adapter.ProvinceGridAdapter;
import com.cmcc.fj12580.busticket.bean.Province;
import com.cmcc.fj12580.busticket.request.BusRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 到达城市选择界面
 * 
 */
public class StopAddreActivity extends BaseActivity implements View.OnClickListener {

	ProvinceGridAdapter adapter;

	/**
	 * Backing list for the grid adapter; while it is empty, each resume sends a new request.
	 */
	List<Province> provinces = new ArrayList<Province>();

	// 顶部返回
	private ImageButton backButton;
	private TextView titleView;

	private GridView gridView;

	private String areaName;
	private String cityName;
	private String areaCode = "0591";

	private String ridesiteCode = "0591";
	
	private AdapterView.OnItemClickListener itemClickListener;

	public StopAddreActivity() {
		itemClickListener = new StopAddreItemClickListener(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_addre_activity);
		areaCode = getIntent().getStringExtra("area");
		// Both codes are read before initGrid and before onResume can send a request, so the query
		// uses the values from the caller.
		ridesiteCode = getIntent().getStringExtra("ridesite_code");

		initTitleBar();
		initGrid();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText("到达省市选择");
		backButton.setOnClickListener(this);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	private void initGrid() {
		gridView = (GridView) findViewById(R.id.lv_delicacy);
		adapter = new ProvinceGridAdapter(this, provinces);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (provinces.size() < 1) {
			loadIfEmpty();
		}
	}

	/**
	 * Checks for emptiness itself, so repeated calls while the list is filled make no request.
	 */
	final void loadIfEmpty() {
		if (provinces.size() < 1) {
			fetchProvinces();
		}
	}

	private void fetchProvinces() {
		LoadingDialog.show(this);
		// The departure area code and the station code both go into the province query.
		BusRequests.queryProvinces(this, areaCode, ridesiteCode, new StopAddreLoadCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Only the back button has an action.
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}
}
