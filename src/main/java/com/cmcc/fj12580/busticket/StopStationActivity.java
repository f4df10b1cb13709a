/*
 * Shows arrival stations in a grid for a departure area, a departure station and an arrival
 * province, and closes when the back button is pressed. onCreate replaces the defaults with the
 * "area", "ridesite_code" and "province" extras. While the stop list is empty, each resume sends a
 * reach-site request for all three values, handled by StopStationLoadCallback, and grid taps go to
 * StopStationItemClickListener.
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
import com.cmcc.fj12580.busticket.adapter.StopStationGridAdapter;
import com.cmcc.fj12580.busticket.bean.StopStation;
import com.cmcc.fj12580.busticket.request.BusRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 到达车站选择
 * 
 */
public class StopStationActivity extends BaseActivity implements View.OnClickListener {

	StopStationGridAdapter adapter;

	/**
	 * Backing list for the grid; it stays empty until a reply fills it, and its size decides
	 * whether a request is made.
	 */
	List<StopStation> stops = new ArrayList<StopStation>();

	// 顶部返回
	private ImageButton backButton;
	private TextView titleView;

	private GridView gridView;

	private String areaCode = "0591";
	private String ridesiteCode = "0591";
	private String provinceName = "厦门市";

	private AdapterView.OnItemClickListener itemClickListener;

	public StopStationActivity() {
		itemClickListener = new StopStationItemClickListener(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_addre_activity);
		areaCode = getIntent().getStringExtra("area");
		ridesiteCode = getIntent().getStringExtra("ridesite_code");
		// The province name is sent along with the two codes in the query.
		provinceName = getIntent().getStringExtra("province");

		initTitleBar();
		initGrid();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText("到达车站选择");
		backButton.setOnClickListener(this);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	private void initGrid() {
		gridView = (GridView) findViewById(R.id.lv_delicacy);
		adapter = new StopStationGridAdapter(this, stops);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (stops.size() < 1) {
			loadIfEmpty();
		}
	}

	/**
	 * Makes a request only while the list is still empty.
	 */
	final void loadIfEmpty() {
		if (stops.size() < 1) {
			fetchStops();
		}
	}

	private void fetchStops() {
		LoadingDialog.show(this);
		// The parameters go in the order area, departure station code, province name, then
		// callback.
		BusRequests.queryReachSites(this, areaCode, ridesiteCode, provinceName, new StopStationLoadCallback(this));
	}


	@Override
	public void onClick(View v) {
		// Other view ids are ignored.
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}

}
