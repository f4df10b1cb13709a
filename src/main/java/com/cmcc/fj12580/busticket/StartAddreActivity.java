/*
 * Lets the user pick a departure city from a grid. The cities list is the same instance given to
 * StartCityAdapter, and it is requested through searchCities only while it is empty.
 * StartAddreCallback handles the response, and StartAddreItemListener handles taps on the grid.
 * The titleName extra is read, but the title shown is fixed.
 */
package com.cmcc.fj12580.busticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.BaseActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.adapter.StartCityAdapter;
import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.request.BusRequests;

import java.util.ArrayList;
import java.util.List;

/**票务-出发地界面
 * 
 */
public class StartAddreActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	private GridView cityGrid;
	
	/**
	 * Passed to searchCities as the keyword; nothing in this class changes it.
	 */
	private String keyword = "";
	private String titleName;


	/**票务-出发地适配器
	 */
	StartCityAdapter cityAdapter;
	/**
	 * The adapter is built with this same list instance, and the empty checks read its size.
	 */
	List<CityCar> cities = new ArrayList<CityCar>();

	/**
	 * Handles taps on grid items and is given this activity.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new StartAddreItemListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_addre_activity);

		Intent intent = getIntent();
		titleName = intent.getStringExtra("titleName");

		initTitle();
		initGrid();

	}
	/*
	 * 初始化title
	 */
	private void initTitle() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText("出发城市选择");
		backButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/*
	 * 初始化界面，gridView
	 */
	private void initGrid() {
		cityGrid = (GridView) findViewById(R.id.lv_delicacy);
		cityAdapter = new StartCityAdapter(StartAddreActivity.this, cities);
		cityGrid.setAdapter(cityAdapter);
		cityGrid.setOnItemClickListener(itemClickListener);
	}

	public void onResume() {
		super.onResume();
		// Fetching only while the list is empty means that returning to the screen after a load
		// does not request the cities again.
		if (cities.size() < 1) {
			loadCities();
		}
	}

	/**
	 * Package-visible, and it repeats the empty check, so another caller cannot trigger a second
	 * fetch once the list has entries.
	 */
	final void loadCities() {
		if (cities.size() < 1) {
			requestCities();
		}
	}

	/**出发地请求
	 */
	private void requestCities() {
		// The loading dialog is shown before the request; StartAddreCallback receives the result.
		LoadingDialog.show(this);
		BusRequests.searchCities(this,keyword,
				new StartAddreCallback(this));
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnBack:
			this.finish();
			break;
		default:
			break;
		}

	}

}
