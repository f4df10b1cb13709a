/*
 * Runs the coupon section, where one screen holds a picture pager and two lists: an expandable
 * list of county coupons grouped by business, and a flat paged shop list for one business or a
 * keyword search. The key state is which list is visible. Picking a business or searching hides
 * the group list and shows the flat one, and Back undoes that before it finishes the activity.
 * onResume fills whatever is still empty: the pictures, then either the flat list for a contentId
 * from the intent or the group list. The flat list pages through setLoadingState, and callback
 * objects receive this activity and can reach its package-visible fields.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.adapter.CouponBusinessPagerAdapter;
import com.cmcc.fj12580.adapter.CouponExpandableAdapter;
import com.cmcc.fj12580.adapter.ShopListAdapter2;
import com.cmcc.fj12580.beans.BusinessCoupon;
import com.cmcc.fj12580.beans.CouponPicBean;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.layout.CouponBusinessItemLayout;
import com.cmcc.fj12580.layout.NavigitionLayout;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;
import com.cmcc.fj12580.view.ListMoreView;
import com.cmcc.fj12580.view.MDViewPager;
import com.cmcc.fj12580.view.PopupSearch;
import com.cmcc.fj12580.view.ScollLoadListView;

import java.util.ArrayList;
import java.util.List;

/** 优惠券栏目 */
public class CouponsActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnGroupCollapseListener,
		CouponExpandableAdapter.CouponSelectListener, CouponBusinessItemLayout.OnBusinessClickListener,
		ScollLoadListView.OnLoadingState {

	private ImageButton backButton;
	private ImageButton searchButton;
	private TextView titleView;
	private ExpandableListView groupList;
	private ScollLoadListView singleList;

	CouponExpandableAdapter groupAdapter;
	ShopListAdapter2 singleAdapter;
	private MDViewPager pager;
	private NavigitionLayout navigation;

	private PopupSearch searchPopup;
	public ListMoreView singleMoreView, groupMoreView;
	
	private String contentId;
	private String areaCode;
	private double longitude, latitude;
	final private int iconRes = R.drawable.category_all_ico;
	
	List<CouponPicBean> picBeans = new ArrayList<CouponPicBean>();
	List<ShopBean> shops = new ArrayList<ShopBean>();
	List<BusinessCoupon> coupons = new ArrayList<BusinessCoupon>();
	
	private int queryType = 1;
	/**
	 * Holds two facts. The tens digit is 1 for browsing or 2 for search. The units digit is 2 when
	 * a last location existed or 3 when it did not. switchToSearchMode and restoreMode move it
	 * between 12/22 and 13/23.
	 */
	private int listMode = 12;
	String keyword = "";
	/**
	 * Not changed in this class; it is only passed through to searchShops.
	 */
	int offset = 0;
	int distanceType = 0;
	
	private View.OnClickListener moreClickListener = new CouponsRetryListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new CouponsItemClickListener(this);
	
	/**
	 * loadSingleCoupons sets this false and loadSearchCoupons sets it true. It decides which
	 * request setLoadingState repeats for the next page.
	 */
	boolean isSearching;
	
	/**
	 * As in the other lists, total starts at 0, and setLoadingState loads nothing until it is set
	 * from outside this class.
	 */
	int total, pageCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_activity);

		contentId = getIntent().getStringExtra("contentId");

		// Read once here. Search requests keep using this value.
		areaCode = Global.getInstance().getSelect_areaCode();

		// Must run before initNavigation, because the navigation labels and area mode depend on
		// the listMode chosen here.
		initLocation();
		initTitleBar();

		initNavigation();
		initLists();
	}

	private void initLocation() {
		// Reads a static field of MainActivity. With no fix, it sends zero coordinates and
		// switches to mode 13.
		if (MainActivity.lastLocation != null) {
			listMode = 12;
			longitude = MainActivity.lastLocation.getLongitude();
			latitude = MainActivity.lastLocation.getLatitude();
		} else {
			listMode = 13;
			distanceType = 0;
			longitude = 0;
			latitude = 0;
		}
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_conpon));

		searchButton = (ImageButton) findViewById(R.id.btnRight);
		searchButton.setImageResource(R.drawable.search_icon);

		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
	}

	private void initNavigation() {
		navigation = (NavigitionLayout) findViewById(R.id.ll_navigition);

		// With a location, the area filter reads "全部" and area mode is on. Without one, the second
		// label shows the selected area's name and area mode is off.
		if (listMode == 12) {
			navigation.setTexts("全部", "全部", "默认排序");
			navigation.setAreaMode(true);
		} else {
			navigation.setTexts("美食", Global.getInstance().getSelect_area(), "默认排序");
			navigation.setAreaMode(false);
		}

		navigation.setIcons(iconRes);
		navigation.init(this, false);
		navigation.resumePopups();
		
		navigation.setAreaListener(new CouponsFilterListener(this));
		navigation.setClassifyListener(new CouponsSelectListener(this));
	}

	private void initLists() {
		searchPopup = new PopupSearch(this, this);
		
		groupList = (ExpandableListView) findViewById(R.id.el_conpon);
		groupList.setOnScrollListener(new CouponsScrollListener(this));
		groupMoreView = new ListMoreView(this, groupList);
		// A tap on the group list's footer goes to the retry listener.
		groupMoreView.setOnClickMore(moreClickListener);
		groupAdapter = new CouponExpandableAdapter(this, coupons, this);
		groupList.setAdapter(groupAdapter);

		pager = (MDViewPager) findViewById(R.id.coupon_mDViewPager);

		singleList = (ScollLoadListView) findViewById(R.id.lv_sinle_coupon);
		singleList.setOnLoadingState(this);
		singleMoreView = new ListMoreView(this, singleList);
		
		singleAdapter = new ShopListAdapter2(this, shops);
		singleList.setAdapter(singleAdapter);
		singleList.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * Each part loads only when empty, so returning from another screen keeps whatever is already
	 * loaded. A contentId from the intent opens the screen straight onto the flat list.
	 */
	private void loadIfEmpty() {
		if (picBeans.size() < 1) {
			loadCouponPics();
		}

		if (contentId != null) {
			if (shops.size() < 1) {
				groupList.setVisibility(View.GONE);
				singleList.setVisibility(View.VISIBLE);
				loadSingleCoupons(true);
			}
		} else {
			if (coupons.size() < 1) {
				loadGroupCoupons(true);
			}
		}
	}
	
	/**
	 * Expands every group. Together with onGroupCollapse re-expanding any group that closes, all
	 * groups stay open.
	 */
	final void expandAllGroups() {
		for (int i = 0, length = groupAdapter.getGroupCount(); i < length; i++) {
			groupList.expandGroup(i);
			groupList.setGroupIndicator(null);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadIfEmpty();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			// Back from the flat list returns to the group list instead of finishing. It first
			// loads groups if none exist, as when the screen opened straight on a business. It
			// then drops contentId so a later loadIfEmpty takes the group branch.
			if (singleList.getVisibility() == View.VISIBLE) {
				if (coupons.size() < 1) {
					loadGroupCoupons(true);
				}
				singleList.setVisibility(View.GONE);
				shops.clear();
				singleAdapter.notifyDataSetChanged();
				groupList.setVisibility(View.VISIBLE);
				contentId = null;
			} else if (groupList.getVisibility() == View.VISIBLE) {
				finish();
			}
			break;
		case R.id.btnRight:
			searchPopup.showView(v);
			break;
		case R.id.bb_search:
			searchKeyword();
			break;
		default:
			break;
		}
	}
	
	private void searchKeyword () {
		String key = searchPopup.clearEditText.getText().toString();
		// An empty keyword does nothing.
		if ("".equals(key)||key==null) {
			
		} else {
			// Search requests send "0.0" for both coordinates from here on, and nothing in this
			// class restores them.
			longitude = 0;
			latitude = 0;
			// Must come before loadSearchCoupons, which reads queryType and listMode.
			switchToSearchMode();
			keyword = key;
			// Clearing first makes shops.size() 0, so the search starts from the first result.
			shops.clear();
			singleAdapter.notifyDataSetChanged();
			loadSearchCoupons(true);
			searchPopup.showDismiss();
		}
	}
	
	private void switchToSearchMode () {
		queryType = 2;
		if (listMode == 12) {
			listMode = 22;
		} else if (listMode == 13) {
			listMode = 23;
		}
	}
	
	final void setupPager() {
		pager.setAdapter(new CouponBusinessPagerAdapter(this, this, picBeans));
		// The second argument is picBeans.size()/4 in integer division, so 10 pictures give 2 and
		// fewer than 4 give 0.
		pager.setIndex(0, picBeans.size()/4);
		pager.setCurrentItem(0);
	}

	private void loadCouponPics() {
		ApiRequests.loadCouponPics(true, true , this, Global.getInstance().getSelect_cityCode(), 1,new CouponsLoadCallback(this));
	}

	final void loadSingleCoupons(boolean isFirstPage) {
		// Cleared so that later pages of this list go back through loadSingleCoupons.
		isSearching = false;
		ApiRequests.getBrandShopsByCity(this, isFirstPage, 
				contentId, shops.size(),new CouponsPageCallback(this));
	}

	final void loadGroupCoupons(boolean isFirstPage) {
		// Pages through the group list using coupons.size() as the count already loaded.
		ApiRequests.getCountyShops(this, isFirstPage,
				Global.getInstance().getSelect_cityCode(), Global
						.getInstance().getSelect_areaCode(), coupons.size(), new CouponsMoreCallback(this));
	}
	
	final void loadSearchCoupons(boolean isFirstPage) {
		isSearching = true;
		// A search started from the group list switches to the flat list to show its results.
		if (groupList.getVisibility() == View.VISIBLE) {
			groupList.setVisibility(View.GONE);
			singleList.setVisibility(View.VISIBLE);
		}
		// distanceType stays 0 in this class, and areaCode is the value captured in onCreate.
		ApiRequests.searchShops(this, isFirstPage, queryType, listMode,
				Global.getInstance().getSelect_cityCode(), areaCode, keyword,
				MDeal.getDistanceStr(distanceType), String.valueOf(longitude),
				String.valueOf(latitude), 2, offset, shops.size(),
				new CouponsRefreshCallback(this));
	}
	
	/**
	 * The inverse of switchToSearchMode. Values other than 22 and 23 are left unchanged.
	 */
	final void restoreMode () {
		if (queryType == 2) {
			queryType = 1;
		}
		if (listMode == 22) {
			listMode = 12;
		} else if (listMode == 23) {
			listMode = 13;
		}
	}

	@Override
	public void onGroupCollapse(int groupPosition) {
		// Re-expanding straight away means tapping a group header cannot fold it.
		groupList.expandGroup(groupPosition);
	}

	@Override
	public void onBusinessClick(String contentId) {
		// String.valueOf turns a null argument into the text "null", so unlike onSelect, contentId
		// is never null after this call.
		this.contentId = String.valueOf(contentId);
		
		if (groupList.getVisibility() == View.VISIBLE) {
			groupList.setVisibility(View.GONE);
			singleList.setVisibility(View.VISIBLE);
		}
		// Clearing before the load makes the request start at offset 0 and removes the previous
		// business's rows.
		shops.clear();
		singleAdapter.notifyDataSetChanged();
		loadSingleCoupons(true);
	}

	@Override
	public void onSelect(String contentId) {
		this.contentId = contentId;
		
		if (groupList.getVisibility() == View.VISIBLE) {
			groupList.setVisibility(View.GONE);
			singleList.setVisibility(View.VISIBLE);
		}
		shops.clear();
		singleAdapter.notifyDataSetChanged();
		loadSingleCoupons(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Mirrors the title-bar Back button. Returning true consumes the key. When neither list is
		// visible, the system handling in super runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (singleList.getVisibility() == View.VISIBLE) {
				if (coupons.size() < 1) {
					loadGroupCoupons(true);
				}
				singleList.setVisibility(View.GONE);
				shops.clear();
				singleAdapter.notifyDataSetChanged();
				groupList.setVisibility(View.VISIBLE);
				contentId = null;
				return true;
			} else if (groupList.getVisibility() == View.VISIBLE) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Cleared when a page request starts, so scroll events do not stack up duplicate requests.
	 * This class never sets it back.
	 */
	boolean canLoad = true;
	
	@Override
	public void setLoadingState() {
		// With total 25 and 10 shops shown, one request is sent. Once 25 are shown, nothing more
		// loads.
		if (canLoad && shops.size() < total) {
			canLoad = false;
			singleMoreView.showLoading();
			if (isSearching) {
				loadSearchCoupons(false);
			} else {
				loadSingleCoupons(false);
			}
		}
	}
}
