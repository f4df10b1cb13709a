/*
 * Lists food shops for one category id from the intent, with area and sort controls, and loads
 * pages as the list scrolls. onCreate reads the title and the "id" extra before it builds views,
 * because initTitleBar writes the title into the title bar. Every load goes through searchShops
 * with the fixed page 1 and size 11, passing shops.size() and a DelicacyPageCallback that receives
 * this activity. onResume loads only while the list is empty. setLoadingState loads the next page
 * only under the canLoad and total guard.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.adapter.ShopFlagListAdapter;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.layout.NavigitionLayout;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListMoreView;
import com.cmcc.fj12580.view.ScollLoadListView;

import java.util.ArrayList;
import java.util.List;

/** 美食分类查询 */
public class DelicacyActivity extends BaseActivity implements View.OnClickListener,
		ScollLoadListView.OnLoadingState {
	private ImageButton backButton;
	TextView titleView;
	private ScollLoadListView listView;

	ShopFlagListAdapter adapter;
	private NavigitionLayout navigation;

	String areaCode, categoryId;

	final private int iconRes = R.drawable.category_all_ico;

	List<ShopBean> shops = new ArrayList<ShopBean>();

	ListMoreView moreView;

	/**
	 * Both start at 0. sortType is sent with each search, and while total is 0 no further page is
	 * requested.
	 */
	int total, sortType;

	private AdapterView.OnItemClickListener itemClickListener = new DelicacyItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delicacy_cativity);

		// titleName is declared further down, but it must be assigned here, before initTitleBar
		// reads it.
		titleName = getIntent().getStringExtra("titleName");
		categoryId = getIntent().getStringExtra("id");
		areaCode = Global.getInstance().getSelect_areaCode();

		initTitleBar();
		initNavigation();
		initList();
	}

	private String titleName;

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(titleName);

		backButton.setOnClickListener(this);
	}

	private void initNavigation() {
		navigation = (NavigitionLayout) findViewById(R.id.ll_navigition);
		
		navigation.setTextsWithArea("全部", "默认排序");

		navigation.setIcons(iconRes);
		navigation.init(this, false);
		// Only an area listener is attached here; no classify listener is set.
		navigation.setAreaListener(new DelicacyFilterListener(this));
	}

	@Override
	protected void onDestroy() {
		navigation.destroyPopups();
		super.onDestroy();
	}

	private void initList() {
		listView = (ScollLoadListView) findViewById(R.id.lv_delicacy);
		listView.setOnLoadingState(this);

		adapter = new ShopFlagListAdapter(this, shops);

		// Must follow the findViewById above, since ListMoreView is built on listView.
		initMoreView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	private void initMoreView() {
		moreView = new ListMoreView(this, listView);
		moreView.isGoneMore(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (shops.size() < 1) {
			loadShops(true);
		}
	}

	final void loadShops(boolean isFirstPage) {
		
		// The category id goes in the same position that CommodityActivity uses for classifyId.
		// The three nulls and the 3 are passed as they stand.
		ApiRequests.searchShops(
				this, isFirstPage, 1, 11, Global.getInstance()
						.getSelect_cityCode(), areaCode, categoryId, null, null, null, 3,
				sortType, shops.size(), new DelicacyPageCallback(this));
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
	 * Cleared when a request starts so repeated scroll events send only one. This class never sets
	 * it back.
	 */
	boolean canLoad = true;

	@Override
	public void setLoadingState() {
		// With total 40 and 22 shops shown, the next page is requested and canLoad turns false.
		if (canLoad && shops.size() < total) {
			canLoad = false;
			moreView.showLoading();
			loadShops(false);
		}
	}
}
