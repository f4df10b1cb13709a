/*
 * Shows a paged list of brand shops for one content id passed in by the launching intent. onCreate
 * reads the title and contentId from the intent, then builds the title bar and a list whose
 * adapter wraps the shared shops list. onResume requests the first page only while shops is empty.
 * setLoadingState requests each further page while shops.size() is below total. Every request
 * passes shops.size() and a CommercialListCallback that receives this activity and can reach its
 * package-visible shops and total fields.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.adapter.ShopFlagListAdapter;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.view.ListMoreView;
import com.cmcc.fj12580.view.ScollLoadListView;

import java.util.ArrayList;
import java.util.List;

/** 品牌商家列表 */
public class CommercialActivity extends Activity implements View.OnClickListener,
		ScollLoadListView.OnLoadingState {
	private String titleName;

	private ImageButton backButton;
	private TextView titleView;
	private ScollLoadListView listView;

	ListMoreView moreView;
	ShopFlagListAdapter adapter;

	/**
	 * Not assigned in this class and starts at 0. While it stays 0, setLoadingState never loads,
	 * so paging relies on it being set from outside.
	 */
	int total;
	/**
	 * The adapter is built on this same list object, so its size also serves as the offset sent
	 * with the next page request.
	 */
	List<ShopBean> shops = new ArrayList<ShopBean>();
	
	private String contentId;
	
	private AdapterView.OnItemClickListener itemClickListener = new CommercialItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commercial_activity);

		titleName = getIntent().getStringExtra("titleName");
		contentId = getIntent().getStringExtra("contentId");

		initViews();
		initList();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(titleName);

		backButton.setOnClickListener(this);
	}

	private void initList() {
		listView = (ScollLoadListView) findViewById(R.id.lv_commerical);
		listView.setOnLoadingState(this);
		
		initMoreView();
		adapter = new ShopFlagListAdapter(this, shops);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	private void initMoreView() {
		moreView = new ListMoreView(this, listView);
		moreView.isGoneMore(true);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Checking for emptiness means that coming back to this screen does not reload page one
		// over rows already shown.
		if (shops.size()<1) {
			loadShops(true);
		}
	}
	
	final void loadShops(boolean isFirstPage) {
		ApiRequests.getBrandShops(this, isFirstPage, contentId, shops.size(), new CommercialListCallback(this));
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

	@Override
	public void setLoadingState() {
		// With 20 shops shown and total 45, this asks for the next page. At 45 of 45 it stops.
		if (shops.size() < total) {
			moreView.showLoading();
			loadShops(false);
		}
	}
}
