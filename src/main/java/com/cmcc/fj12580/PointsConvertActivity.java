/*
 * Points-exchange screen that lists ShopBean items under a navigation bar. It reads the "type" and
 * "titleName" extras and the area code selected in Global. onResume calls loadShops only while
 * shopList is empty. PointsNavigationListener, built with this activity, handles the left
 * navigation control, and onDestroy makes the navigation layout release its popups.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.fj12580.adapter.ShopAdapter;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.layout.NavigitionLayout;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity to exchange points for merchandises
 */
public class PointsConvertActivity extends BaseActivity implements OnClickListener {
	private ImageButton backButton, rightButton;
	private TextView titleView;

	ListMoreView moreView;
	private ListView listView;
	ShopAdapter pointsAdapter;
	private NavigitionLayout navLayout;

	private String titleName;
	String selectedArea,areaCode;
	int tabIndex;
	/**
	 * A missing "type" extra sets convertType to 0.
	 */
	private int extraLimit, convertType, pendingCount;
	private boolean isLoading;
	private final int iconRes=R.drawable.category_foods_ico;

	List<ShopBean> shopList=new ArrayList<ShopBean>();
	private  OnItemClickListener itemClickListener=new PointsItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.points_conver_activity);
		convertType = getIntent().getIntExtra("type", 0);
		titleName = getIntent().getStringExtra("titleName");
		// Reads the selected area once, at creation, so a later change in Global is not picked up
		// here.
		areaCode = Global.getInstance().getSelect_areaCode();
		// Fixed at 3 for this screen.
		tabIndex = 3;
		initTitleBar();
		initNav();
		initList();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		rightButton = (ImageButton) findViewById(R.id.btnRight);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(titleName);
		backButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// only load when no local cache
		if(shopList.size()<1){
			loadShops();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The navigation layout releases the popups it owns when the activity ends.
		navLayout.destroyPopups();
	}
	private void initNav(){

		navLayout = (NavigitionLayout) findViewById(R.id.ll_navigition);

		// The title name doubles as the navigation bar's area text, beside the filter label.
		navLayout.setTextsWithArea(titleName, getString(R.string.filter));
		navLayout.setIcons(iconRes);
		navLayout.init(this, false);

		navLayout.setLeftClickListener(new PointsNavigationListener(this));
	}
	private void initList(){
		listView = (ListView) findViewById(R.id.lv_point);
		// Unlike the order screens, isGoneMore is not called here.
		moreView = new ListMoreView(this, listView);

		pointsAdapter = new ShopAdapter(this,shopList);
		// The adapter is switched to selectable mode for this list.
		pointsAdapter.setSelectable(true);

		listView.setAdapter(pointsAdapter);
		listView.setOnItemClickListener(itemClickListener);
	}
	final void loadShops() {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnBack:
			finish();
			break;
		}
	}

}
