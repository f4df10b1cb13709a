/*
 * Shows the schedules found for a route and date, with a route header built from intent extras,
 * and opens the booking screen for a tapped schedule that still has seats. The schedule list
 * arrives ready-made in the "List_LineCar" extra, so the screen shows it without a request.
 * loadIfEmpty asks the server only when the list is empty, with TicketQueryLoadCallback handling
 * the reply. Item taps go to TicketQueryItemClickListener, and onTicketClicked forwards the route
 * codes, names, date and the "str_History" value to OrderCarActivity.
 */
package com.cmcc.fj12580.busticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.common.util.ViewUtil;
import com.cmcc.fj12580.BaseActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.adapter.LineCarAdapter;
import com.cmcc.fj12580.busticket.bean.LineCar;
import com.cmcc.fj12580.busticket.request.BusRequests;
import com.cmcc.fj12580.view.TrendsTextView;

import java.util.ArrayList;
import java.util.List;

public class TicketQueryActivity extends BaseActivity implements View.OnClickListener {

	LineCarAdapter adapter;

	/**
	 * Filled once in onCreate from the intent; the adapter reads this same list.
	 */
	List<LineCar> lines = new ArrayList<LineCar>();

	/**
	 * The route fields start as empty strings, and onCreate overwrites each one with its extra.
	 */
	private String areaName = "";
	private String provinceName = "";
	private String startStation = "";
	private String reachStation = "";
	private String areaCode = "";
	private String ridesiteCode = "";
	private String reachCode = "";
	private String rideDate = "";

	// 顶部返回
	private ImageButton backButton;
	private TextView titleView;

	private ListView listView;

	private AdapterView.OnItemClickListener itemClickListener;
	/**
	 * The "str_History" value is not read on this screen; it is only passed on to
	 * OrderCarActivity.
	 */
	private String history;
	
	public TicketQueryActivity() {
		super();
		itemClickListener = new TicketQueryItemClickListener(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_query_result_activity);
		// The caller must put the list under "List_LineCar", because addAll throws if that extra
		// is absent.
		lines.addAll((List<LineCar>) getIntent().getSerializableExtra("List_LineCar"));
		areaName = getIntent().getStringExtra("areaname");
		provinceName = getIntent().getStringExtra("province");
		startStation = getIntent().getStringExtra("ridesite");
		reachStation = getIntent().getStringExtra("reachsite");
		areaCode = getIntent().getStringExtra("area");
		ridesiteCode = getIntent().getStringExtra("ridesite_code");
		reachCode = getIntent().getStringExtra("reachsite_code");
		rideDate = getIntent().getStringExtra("ridedate");
		history = getIntent().getStringExtra("str_History");

		initTitleBar();
		initViews();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText("票价查询");
		backButton.setOnClickListener(this);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The header shows names rather than codes: the area and province, the departure and arrival
	 * stations in the scrolling text views, and then the date.
	 */
	private void initViews() {
		((TextView) findViewById(R.id.tvStart)).setText(areaName);
		((TrendsTextView)findViewById(R.id.tvStartTicket)).setText(startStation);
		((TextView) findViewById(R.id.tvStop)).setText(provinceName);
		((TrendsTextView)findViewById(R.id.tvStopTicket)).setText(reachStation);
		((TextView) findViewById(R.id.tvTime)).setText(rideDate);
		
		listView = (ListView) findViewById(R.id.lv_delicacy);
		adapter = new LineCarAdapter(this, lines);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	public void onTicketClicked(View view, int position) {
		LineCar car = lines.get(position);
		// A left-seat value of "0" marks the row unavailable and shows a warning instead of
		// opening the order; any other string counts as available.
		if (car.getLeftSeat().equals("0")) {
			ViewUtil.markUnavailable(this, view);
			ToastUtil.showWarning(this, "该班次车票已售完");
		} else {
			// Some extras are renamed for the order screen: rideDate goes as "date" and reachCode
			// as "site_code", while the area and departure station codes keep their names.
			Intent intent = new Intent(this, OrderCarActivity.class);
			intent.putExtra("areaname", areaName);
			intent.putExtra("province", provinceName);
			intent.putExtra("date", rideDate);

			intent.putExtra("startStation", startStation);
			intent.putExtra("reachStation", reachStation);

			intent.putExtra("area", areaCode);
			intent.putExtra("ridesite_code", ridesiteCode);
			intent.putExtra("site_code", reachCode);
			intent.putExtra("str_History", history);
			// The selected LineCar is placed in a bundle under "car", which is then merged into
			// the intent's extras.
			Bundle bundle = new Bundle();
			bundle.putSerializable("car", car);
			intent.putExtras(bundle);

			startActivity(intent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Only an empty list triggers a schedule request; onResume does not call this method.
	 */
	final void loadIfEmpty() {
		if (lines.size() < 1) {
			fetchLines();
		}
	}
	
	private void fetchLines() {
		LoadingDialog.show(this);
		// The query sends the area code, the departure station code, the arrival code and the ride
		// date.
		BusRequests.querySchedule(this, areaCode, ridesiteCode, reachCode, rideDate, new TicketQueryLoadCallback(this));
	}
}
