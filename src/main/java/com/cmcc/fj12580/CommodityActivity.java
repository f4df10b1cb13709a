/*
 * Lists shops for a category, with a navigation bar for area and sort, and loads pages as the list
 * scrolls. Both ids start from the intent's contentId. onResume loads the first page while the
 * list is empty. setLoadingState asks for the next page only when canLoad is set and shops.size()
 * is below total, and it clears canLoad so a burst of scroll events sends one request. Listener
 * and callback objects receive this activity and can reach its package-visible fields such as
 * shops, total, sortType and areaCode.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.adapter.ShopFlagListAdapter;
import com.cmcc.fj12580.beans.Category;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.layout.NavigitionLayout;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListMoreView;
import com.cmcc.fj12580.view.ScollLoadListView;

import java.util.ArrayList;
import java.util.List;

/** 购物分类查询 */
public class CommodityActivity extends BaseActivity implements View.OnClickListener, ScollLoadListView.OnLoadingState {
	private ImageButton backButton;
	TextView titleView;
	private ScollLoadListView listView;

	ShopFlagListAdapter adapter;
	private NavigitionLayout navigation;
	/**
	 * The "26" default is replaced in initNavigation by the intent's contentId, which is null if
	 * that extra is absent.
	 */
	String areaCode, categoryId, classifyId = "26";
	double price;
	
	/**
	 * pageIndex and pageSize never change in this class; each page's position is carried by
	 * shops.size() instead.
	 */
	private int pageIndex = 1;
	private int pageSize = 11;
	int sortType = 0;
	
	private int intoType;
	
	final private int defaultIconRes = R.drawable.category_all_ico;
	
	List<ShopBean> shops = new ArrayList<ShopBean>();
	
	ListMoreView moreView;
	
	int type;
	
	int total;
	
	private AdapterView.OnItemClickListener itemClickListener = new CommodityItemClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delicacy_cativity);
		
		// With type 1, pages come from getShopsByIds using categoryId. With type 2, they come
		// from searchShops using classifyId. Any other type loads nothing.
		type = getIntent().getIntExtra("type", 0);
		// Defaults to 1 when the extra is missing, and is only passed through to getShopsByIds.
		intoType = getIntent().getIntExtra("intoType", 1);

		// initTitleBar has to run first, because initNavigation writes the title into titleView,
		// which is null until initTitleBar looks it up.
		initTitleBar();
		initNavigation();
		
		initList();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
	}
	
	private void initNavigation() {
		areaCode = Global.getInstance().getSelect_areaCode();
		String titleName = getIntent().getStringExtra("titleName");
		classifyId = getIntent().getStringExtra("contentId");
		// The two ids start out equal. resetCategory later changes only classifyId, so
		// getShopsByIds keeps using the original id.
		categoryId = classifyId;
		
		titleView.setText(titleName);
		navigation = (NavigitionLayout) findViewById(R.id.ll_navigition);
		
		// For any type other than 1 or 2, the navigation texts are left as the layout defines
		// them.
		if (type==1) {
			navigation.setTextsWithArea("全部", "默认排序");
		} else if (type==2) {
			navigation.setTextsWithArea(titleName, "默认排序");
		}
		
		navigation.setIcons(defaultIconRes);
		navigation.init(this, false);
		navigation.resumePopups();
		
		navigation.setAreaListener(new CommodityNavListener(this));
		navigation.setClassifyListener(new CommodityNavSimpleListener(this));
	}
	
	/**
	 * Switches back to "all". It takes the first class number of the classify group at index 1, so
	 * at least two groups must exist. It clears and redraws the list before loading, so stale rows
	 * vanish and the request starts at offset 0. It always goes through searchShops, whatever the
	 * type.
	 */
	private void resetCategory() {
		navigation.leftText.setText("全部");
		titleView.setText("全部");
		classifyId = Global.getInstance().getClassifyGroups().get(1).getFirstClassNo();
		shops.clear();
		adapter.notifyDataSetChanged();
		loadShopsByCategory(true);
	}
	
	@Override
	protected void onDestroy() {
		navigation.destroyPopups();
		super.onDestroy();
	}
	
	private void initList() {
		listView = (ScollLoadListView) findViewById(R.id.lv_delicacy);

		adapter = new ShopFlagListAdapter(this, shops);
		
		// Must come after listView is looked up above, since ListMoreView is built on listView.
		initMoreView();
		listView.setOnLoadingState(this);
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
		if (shops.size()<1) {
			if (type==1) {
				loadShops(true);
			} else if (type==2) {
				loadShopsByCategory(true);
			}
		}
	}
	
	final void loadShops(boolean isFirstPage) {
		ApiRequests.getShopsByIds(this, isFirstPage, categoryId, Global
				.getInstance().getSelect_cityCode(), areaCode, shops.size(),
				sortType, intoType, new CommodityFirstPageCallback(this));
	}
	
	final void loadShopsByCategory (boolean isFirstPage) {
		// Sends the fixed page 1 with page size 11. price is sent as text, so its default 0
		// becomes "0.0". The two nulls and the 3 are passed as they stand.
		ApiRequests.searchShops(this,
				isFirstPage,
				pageIndex, 
				pageSize,
				Global.getInstance().getSelect_cityCode(),
				areaCode,
				classifyId,
				price + "",
				null , 
				null, 
				3, 
				sortType, 
				shops.size(), 
				new CommodityPageCallback(this));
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
	 * Cleared as soon as a page request starts, so repeated scroll events do not send duplicate
	 * requests. This class never sets it back.
	 */
	boolean canLoad = true;
	
	@Override
	public void setLoadingState() {
		// With total 30 and 11 shops shown, one request goes out and canLoad turns false. Further
		// scroll events are ignored until canLoad is true again.
		if (canLoad && shops.size() < total) {
			canLoad = false;
			moreView.showLoading();
			if (type==1) {
				loadShops(false);
			} else if (type==2) {
				loadShopsByCategory(false);
			}
		}
	}
}
