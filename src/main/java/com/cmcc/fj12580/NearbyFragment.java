/*
 * Nearby screen that shows shops and business halls both on a map and in lists, filtered by area,
 * distance, sort order and category. Listener objects built in the fields share its
 * package-visible state, change the filters and call loadShops. Paging state lives in pageOffset,
 * totalCount and canLoadMore. The shops list backs the adapter and also the markers, because each
 * shop marker keeps its list index in its snippet. onResume decides whether to keep the current
 * results or reset every filter and reload.
 */
package com.cmcc.fj12580;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.cmcc.fj12580.beans.BusinessHall;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.image.ImageLoader;
import com.cmcc.fj12580.layout.MapListViewLayout;
import com.cmcc.fj12580.layout.NavigitionLayout;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;
import com.cmcc.fj12580.statistics.MTools;
import com.cmcc.fj12580.statistics.OnMLocationListener;
import com.cmcc.fj12580.view.PopupSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Android 12580 | 周边 UI
 */
public class NearbyFragment extends BaseFragment{
	/**
	 * Static, so its value is shared by every instance. onResume keeps the existing results only
	 * while this is false and shops is not empty.
	 */
	public static boolean dataLoaded = false;
	/*地图*/
	private MapView mapView; 
	private AMap aMap; 
	Marker selectedMarker;
	/**
	 * Index into markers, checked by MapClickListener against markers.size() before use.
	 */
	int selectedIndex; 
	
	private MyLocationStyle locationStyle;

	
	/**
	 * Accepts only positive decimal strings with at least one nonzero digit. For example, "26.08"
	 * and "5" pass, while "0", "0.0", "-1", "1." and "" are rejected.
	 */
	private final String numberPattern = "^((\\d+\\.\\d*[1-9]\\d*)|(\\d*[1-9]\\d*\\.\\d+)|(\\d*[1-9]\\d*))$";//用于判断数字的正则表达式
	private final int allCategoryIcon = R.drawable.category_all_ico;//图标
	/**
	 * An empty area code is treated as "use the city code" in locateSelectedArea.
	 */
	String areaCode="";//区域代码
	int distance=3;//距离
	int sortType=0;//排序方式
    String categoryNo="0";//分类编号
    /**
     * queryType 1 is the normal query and 2 is search mode. enterSearchMode and exitSearchMode
     * move queryLevel between 12/13 and 22/23 together with it.
     */
    private int queryType = 1;//查询类型
    private int queryLevel = 13;//查询级别
    private LatLngBounds.Builder boundsBuilder;
    
    /*地标*/
    List<Marker> markers = new ArrayList<Marker>();
    /**
     * Every marker option added in the last rebuild, including off-screen ones.
     * refreshVisibleMarkers redraws markers from this list.
     */
    private List<MarkerOptions> markerOptions = new ArrayList<MarkerOptions>();
	
	/*视图*/
	private View rootView;
	View titleLayout;
	ImageView searchIcon;
	private CheckBox rightCheckBox;
	PopupSearch searchPopup;
	NavigitionLayout navigationLayout;
	ViewFlipper viewFlipper;//用于地图、列表切换;
	View popupView = null;//栅格气泡view
	
	/**列表视图容器**/
	MapListViewLayout mapListLayout;
	LinearLayout listContainer;
	ListView listView;
	Button distanceButton;
	
	boolean searchVisible;
	
	/*地址、页数*/
	int pageOffset = 0;//当前页数 
	/**
	 * Compared with shops.size() by LoadMoreScrollListener to decide whether more pages exist.
	 */
	int totalCount;//总结果数
	int pageCount;
	
	/*栅格数据（门店、营业厅）*/
	public List<ShopBean> shops = new ArrayList<ShopBean>();//商户
	public List<BusinessHall> halls = new ArrayList<BusinessHall>();//营业厅

	/*地址相关*/
	LatLng center = new LatLng(26.08573, 119.30117);//中心经纬度
	
	/*数据*/
	boolean canLoadMore = true;
	
	/**
	 * One adapter over shops serves both the plain list and the map-list layout, so a single
	 * notifyDataSetChanged updates both.
	 */
	public com.cmcc.fj12580.adapter.ShopListAdapter2 shopAdapter;//列表adapter
	
	/*事件监听*/
	private View.OnClickListener nearbyClickListener = new NearbyClickListener(this);//画面点击监听
	private AMap.OnCameraChangeListener cameraListener = new CameraChangeListener(this); //地图移动监听
	
	/**自定义位置源**/
	LocationSource.OnLocationChangedListener locationListener;
	private LocationSource locationSource = new MapLocationSource(this);
	
	boolean followLocation = true;
	private OnMLocationListener mLocationListener = new LocationUpdateListener(this);
	
	MainActivity mainActivity;
	/**
	 * Cleared by MapClickListener when the map background is tapped.
	 */
	boolean popupShown = false;
	/**地图mark点击监听**/
	private AMap.OnMarkerClickListener markerClickListener = new MarkerClickListener(this);
	/**地图自定义mark窗口**/
	private AMap.InfoWindowAdapter infoWindowAdapter = new MarkerInfoWindowAdapter(this);
	private TextView popupName;
	private ImageView popupIcon;
	private TextView popupPrice;
	private ImageView popupDetail;
	private View.OnClickListener locationClickListener = new ViewClickListener(this);
	private boolean firstResume=true;
	private AdapterView.OnItemClickListener itemClickListener = new ShopItemClickListener(this);
	public NearbyFragment() {}
	
	/**
	 * The view tree is built once and reused when the fragment's view is created again. The init
	 * calls must run in this order: initListViews sets mainActivity, which initMap uses; initMap
	 * creates aMap, which initMyLocation uses; and initNavigation writes to distanceButton.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			//视图布局 初始化
			rootView = inflater.inflate(R.layout.fragment_2, null);
			initTitleBar(rootView);
			initListViews(rootView);
			initMap(rootView,savedInstanceState);
			initMyLocation();
			initPopupView();
			initNavigation(rootView);
		}

		// A view can have only one parent, so the cached root is removed from its old container
		// before it is returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * title bar
	 * @param view
	 */
	private void initTitleBar(View view){
		titleLayout = view.findViewById(R.id.layoutTitle);
		((TextView)view.findViewById(R.id.tvTitle)).setText(R.string.title_nearby);
		rightCheckBox = (CheckBox)view.findViewById(R.id.btnRight);
		searchIcon = (ImageView)view.findViewById(R.id.iv_search_list);
		
		// The popup shares the click listener, so its search button reaches doSearch through the
		// R.id.bb_search case.
		searchPopup = new PopupSearch(getActivity(), nearbyClickListener);
		searchIcon.setOnClickListener(nearbyClickListener);
		rightCheckBox.setOnCheckedChangeListener(new ViewSwitchListener(this));
	}

	/**
	 * 列表初始化list, 地图
	 */
	private void initListViews(View rootView){	
		mainActivity = (MainActivity) getActivity();
		mainActivity.showBottomBar();
		mainActivity.setCurrentFragment("nearFrament");
		
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.vf_maplist);

        //列表
        mapListLayout = (MapListViewLayout) rootView.findViewById(R.id.mlvlayout);
        // Scrolling to the end of this list pages in more shops, and initRefresh adds the
        // pull-down reload.
        mapListLayout.listView.setOnScrollListener(new LoadMoreScrollListener(this));
        initRefresh();//刷新
        
		//列表
		listContainer = (LinearLayout) rootView.findViewById(R.id.maplist_linear);
		listView = (ListView) rootView.findViewById(R.id.maplist_listview);
		distanceButton = (Button) rootView.findViewById(R.id.btnDistance);

		shopAdapter = new com.cmcc.fj12580.adapter.ShopListAdapter2(getActivity(), shops);
		listView.setAdapter(shopAdapter);
		mapListLayout.listView.setAdapter(shopAdapter);
		
		mapListLayout.setOnItemClickListener(itemClickListener);
		rootView.findViewById(R.id.maplist_locationbtn).setOnClickListener(locationClickListener);
		listView.setOnItemClickListener(itemClickListener);
		distanceButton.setOnClickListener(locationClickListener);
	}
	
	/**
	 * Uses the search box text as the category number. Blank or whitespace-only text does nothing.
	 * Because shops is cleared first, loadShopsIfNeeded always sends the request.
	 */
	final void doSearch() {
		String categoryNo = searchPopup.clearEditText.getText().toString();
		if(!"".equals(categoryNo.trim())){
			pageOffset = 0;
			this.categoryNo = categoryNo;
			shops.clear();
			shopAdapter.notifyDataSetChanged();
			enterSearchMode();
			loadShopsIfNeeded();
			searchPopup.showDismiss();
		}
	}
	
	/**
	 * 设置栅格视图为搜索模式
	 */
	private void enterSearchMode() {
		// For example, level 13 becomes 23 and 12 becomes 22. Any other level is left unchanged.
		queryType=2;
		
		if(queryLevel==12){
			queryLevel=22;
		}else if (queryLevel==13) {
			queryLevel=23;
		}
	}
	
	/**
	 * 退出搜索模式
	 */
	final void exitSearchMode() {
		// Reverses enterSearchMode: 23 goes back to 13 and 22 to 12. Calling it outside search
		// mode changes nothing.
		if (queryType==2) {
			queryType=1;
		}
		
		if(queryLevel==22){
			queryLevel=12;
		}else if (queryLevel==23) {
			queryLevel=13;
		}
	}
	/**
	 * 下拉刷新
	 */
	private void initRefresh() {
		mapListLayout.pullListView.setOnRefreshListener(new PullRefreshListener(this));
	}

	/**
	 * 获取地图控件引用
	 * @param savedInstanceState
	 */
	private void initMap(View view, Bundle savedInstanceState){
		mapView = (MapView) view.findViewById(R.id.bmapView); 
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		
		// Listeners and UI settings are attached only when the map reference is first taken.
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.setOnMarkerClickListener(markerClickListener);
			aMap.setInfoWindowAdapter(infoWindowAdapter);
			aMap.setOnMapClickListener(new MapClickListener(this));
			aMap.setOnCameraChangeListener(cameraListener);
			
			aMap.getUiSettings().setRotateGesturesEnabled(false);
			aMap.getUiSettings().setTiltGesturesEnabled(false);
			aMap.getUiSettings().setZoomControlsEnabled(false);
		}
		// Registers the fragment's location handler with the main activity.
		mainActivity.setOnMLocationListener(mLocationListener);
	}
	
	/**
	 * 用户位置
	 */
	private void initMyLocation() {
		//初始化定位蓝点样式类
		locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.poi));
        locationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
        locationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的填充颜色的方法。
		aMap.setMyLocationStyle(locationStyle);//定位当前位置样式
		aMap.setLocationSource(locationSource);//设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
		// Turns on the location layer fed by the custom locationSource, using the icon and
		// transparent accuracy circle set above.
		aMap.setMyLocationEnabled(true);// 启动显示定位蓝点
	}
	
	/**
	 * 当前屏幕内显示图标
	 */
	final void refreshVisibleMarkers() {
		// Rebuilds markers from markerOptions so it holds only markers inside the current visible
		// region. After this, indexes into markers refer to the visible subset.
		markers.clear();
		aMap.clear();
		aMap.setMyLocationStyle(locationStyle);
		
		LatLngBounds bounds = aMap.getProjection().getVisibleRegion().latLngBounds;
		
	    for (MarkerOptions mr : markerOptions) {
	    	if(bounds.contains(mr.getPosition()))
	    		markers.add(aMap.addMarker(mr));
	    }
	}
	
    /**
     * 栅格初始化
     */
    final void addShopMarkers(){
		// Rebuilds every overlay from the shops list. markerOptions, markers and the map are
		// cleared, and the location style is set again after the clear. boundsBuilder collects
		// only the positions of valid shops.
		Pattern pattern = Pattern.compile(numberPattern);
		boundsBuilder = new LatLngBounds.Builder();
	    markerOptions.clear();
	    markers.clear();
	    aMap.clear();
	    aMap.setMyLocationStyle(locationStyle);
	    // 遍历栅格
	    for (int i = 0; i < shops.size(); i++) {
	    	// Shops with a missing or non-positive latitude or longitude, as judged by
	    	// numberPattern, get no marker. Their list index is still used by later shops.
	    	if(shops.get(i).getLatitude()==null || shops.get(i).getLongitude()==null ||
	    			!pattern.matcher(shops.get(i).getLatitude()).matches() || !pattern.matcher(shops.get(i).getLongitude()).matches()){
	    		continue;
	    	}
	    	//计算位置
	    	LatLng p = new LatLng(Double.parseDouble(shops.get(i).getLatitude()), Double.parseDouble(shops.get(i).getLongitude()));
	    	//放置mark
	    	MarkerOptions marker = new MarkerOptions().anchor(0.5f, 0.5f).title(shops.get(i).getProductName()).position(p)
	    			.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_coupon)).perspective(true).draggable(true)
	    			.snippet(i+"");
	    	// The snippet holds the shop's index in shops, and showShopPopup parses it back to
	    	// find the shop.
	    	markerOptions.add(marker);
	        boundsBuilder.include(p);
	        markers.add(aMap.addMarker(marker));
		}
	}

	/**
     * 营业厅mark
     */
    final void addHallMarkers(){
	    // Appends to markers and markerOptions without clearing, so hall markers are added
	    // alongside the shop markers from addShopMarkers.
	    for (int i = 0; i < halls.size(); i++) {
	    	// Halls with a zero or negative coordinate are skipped.
	    	if(halls.get(i).getLatitude()<=0 || halls.get(i).getLongitude()<=0){
	    		continue;
	    	}
	    	LatLng p = new LatLng(halls.get(i).getLatitude(), halls.get(i).getLongitude());
	    	// A hall snippet is its index followed by "a". It does not parse as an integer, so
	    	// showShopPopup must only be given shop markers.
	    	MarkerOptions marker = new MarkerOptions().anchor(0.5f, 0.5f).title(halls.get(i).getName()).position(p)
	    			.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_bs)).perspective(true).draggable(true)
	    			.snippet(i+"a");
	    	
	    	markerOptions.add(marker);
	    	
	    	markers.add(aMap.addMarker(marker));
		}
	}
	
	/**
	 * 条件筛选初始化-default
	 */
	private void initNavigation(View rootview){
		// The area button starts with the globally selected area name, and the filter tabs start
		// at "全部" and "默认排序".
		distanceButton.setText(Global.getInstance().getSelect_area());
		navigationLayout = (NavigitionLayout) rootview.findViewById(R.id.ll_navigition);
		navigationLayout.setTextsWithArea("全部", "默认排序");
		navigationLayout.setIcons(allCategoryIcon);
		navigationLayout.init(getActivity(), false);
		navigationLayout.setAreaListener(new NavigationSelectListener(this));
		navigationLayout.resumePopups();
		navigationLayout.setClassifyListener(new NavigationChangeListener(this));
		// Runs last so that navigationLayout is ready to turn the selected area code into
		// coordinates.
		locateSelectedArea();
	}

	/**
	 * 地图mark标题
	 * @param marker
	 */
	void showMarkerTitle(Marker marker) {
		// Type 0 is the narrow title-only layout, used for markers that have no shop details.
		adjustPopupLayout(0);
		popupIcon.setVisibility(View.GONE);
		popupPrice.setVisibility(View.GONE);
		popupName.setText(marker.getTitle());
	}
	
	/**
	 * 地图mark信息
	 * @param marker
	 */
	void showShopPopup(Marker marker) {
		adjustPopupLayout(1);
		popupIcon.setVisibility(View.VISIBLE);
		popupPrice.setVisibility(View.VISIBLE);
		popupName.setText(marker.getTitle());
		
		// The marker snippet is the index into shops written by addShopMarkers. It is only valid
		// while shops has not changed since the markers were built.
		ShopBean shop=shops.get(Integer.parseInt(marker.getSnippet()));
		setPriceText(shop, popupPrice);
		ImageLoader.displayImage(shop.getPicUrl(), popupIcon, 1);
	}
	
	/**
	 * 价格
	 * @param shop
	 * @param textView
	 */
	private void setPriceText(ShopBean shop,TextView textView){
		// Only the first comma-separated pay way counts. Type 4 shows the score price, types 0 to
		// 3 and 5 show the channel price, and any other type leaves the text empty.
		textView.setText("");
		int payType = 0;
		if(shop.getPayWay()!=null){
			// For example, "4,1" gives type 4 and shows the score price. An empty payWay splits to
			// one empty string, keeps type 0 and shows the channel price.
			String payValue=shop.getPayWay().split(",")[0];
			if(payValue !=null && !"".equals(payValue)){
				payType = Integer.parseInt(payValue);
			}
			
			// Types 6 and above fall into this branch but match no case, so the text stays empty.
			if((payType>3 && payType!=5)){
				if(payType==4){
					textView.setText(shop.getScorePrice()+"积分");
				}
			}else{
				textView.setText(shop.getChannelPrice()+"元");
			}
		}
	}
	
	/**
	 * 地图mark气泡大小
	 * @param type
	 */
	private void adjustPopupLayout(int type) {
		DisplayMetrics dm = new DisplayMetrics(); 
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int picWidth = MTools.dip2px(getActivity(), 100);
		// Layout widths for a 1080 px wide screen where 1 dp is 3 px: type 0 uses a 540 px text
		// area, giving 540+108+42 = 690 px overall. Type 1 uses a 360 px text area plus a 300 px
		// picture, giving 810 px.
		int textWidth = dm.widthPixels/3;
		int won=MTools.dip2px(getActivity(), 36);
		int close=MTools.dip2px(getActivity(), 14);
		switch (type) {
		case 0:
			textWidth=dm.widthPixels/2;
	    	LinearLayout.LayoutParams params0=new LinearLayout.LayoutParams(textWidth+won+close, ViewGroup.LayoutParams.WRAP_CONTENT);
	    	popupView.setLayoutParams(params0);
	    	RelativeLayout.LayoutParams textParams0 = new RelativeLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
	    	popupName.setLayoutParams(textParams0);
			break;
		case 1:
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(picWidth+textWidth+won+close, ViewGroup.LayoutParams.WRAP_CONTENT);
	    	popupView.setLayoutParams(params);
	    	RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
	    	// In type 1 the name sits to the right of the icon. Type 0 adds no rule because the
	    	// icon is hidden.
	    	textParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_good_icon);
	    	popupName.setLayoutParams(textParams);
			break;
		default:
			break;
		}
	}
	
	private void initPopupView(){
		popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popview, null);
		LinearLayout rl=(LinearLayout) popupView.findViewById(R.id.popup_rl);
		popupName = (TextView) popupView.findViewById(R.id.name_tv);
		popupIcon = (ImageView) popupView.findViewById(R.id.iv_good_icon);
		popupPrice = (TextView) popupView.findViewById(R.id.tv_one_price);
		popupDetail = (ImageView) popupView.findViewById(R.id.iv_detail);
		// Taps on the popup body go to the same listener as the location button and the distance
		// button.
		rl.setOnClickListener(locationClickListener);
	}

	/**
     * 移动地图至指定位置
     * @param latLng
     * @param callback
     */
    void moveCamera(LatLng latLng, AMap.CancelableCallback callback) {
    	// A null position does nothing. Otherwise the camera animates over 500 ms to zoom 14 and
    	// then calls the callback.
    	if (null != latLng) {
	        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f), 500, callback);
    	}
    }
	
	/**
	 * 定位到选中区域
	 */
	private void locateSelectedArea(){
		areaCode=Global.getInstance().getSelect_areaCode();

		// The area code is used when one is set, and the city code otherwise.
		String regionCode=Global.getInstance().getSelect_areaCode().equals("")? Global.getInstance().getSelect_cityCode():Global.getInstance().getSelect_areaCode();
		LatLng areaCenter=navigationLayout.getLatLng(regionCode);
		// When the layout has no coordinates for the code, center keeps its previous value, which
		// starts as the point set in its field.
		if(areaCenter != null){
			center = areaCenter;
		}
		moveCamera(center, null);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The MapView must receive the same lifecycle calls as the fragment, here and in onResume,
		// onPause and onDestroy.
		mapView.onSaveInstanceState(outState);// 此方法必须重写
	}
	@Override
	public void onResume() {
		// All resume work happens only while the main activity reports tab 1.
		super.onResume();
		// 此方法必须重写
		if(mainActivity.getCurrentTab()==1){
			mapView.onResume();
			// Sends the last known location to the map's location listener so the location dot
			// updates on resume.
			locationListener.onLocationChanged(MainActivity.lastLocation);
			mapListLayout.locationShown = false;

			// The map-list layout's location update is forced only on the first resume.
			if(firstResume){
				mapListLayout.updateLocation(true);
				firstResume = false;
			}
			// Existing results are kept only when dataLoaded is false and at least one shop is
			// loaded. Otherwise every filter returns to its default and the first page is loaded
			// again.
			if(!dataLoaded && shops.size()>=1){
				mapListLayout.refreshAddress();
			}else{
				halls.clear();
				shops.clear();
				shopAdapter.notifyDataSetChanged();
				sortType=0;
				pageOffset=0;
				areaCode=Global.getInstance().getSelect_areaCode();
				distanceButton.setText(Global.getInstance().getSelect_area());
				navigationLayout.setTextsWithArea("全部", "默认排序");
				locateSelectedArea();
				exitSearchMode();
				// Comes after the lists are cleared, so its loadShopsIfNeeded call always sends a
				// request.
				initCategory();
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
	
	final void initCategory(){
		// With no classify groups there is no default category to load, so only the navigation
		// popups are restored.
		if(Global.getInstance().getClassifyGroups().size()>0){
			categoryNo=Global.getInstance().getClassifyGroups().get(0).getFirstClassNo();
			loadShopsIfNeeded();
		}else{
			navigationLayout.resumePopups();
		}
	}
	
    public void loadShopsIfNeeded() {
		// Skips the request whenever any shop is already loaded.
		if(shops.size()<1){
			loadShops(false,true);
		}
	}
	
	/**下拉刷新**/
	public void refreshShops(){
		// Restarts paging at the first page. clear is passed as true and no loading dialog is
		// shown.
		pageOffset = 0;
		loadShops(true,false);
	}
	
	/**
	 * 查询营业厅
	 * @param clear 是否刷新列表（true=刷新，false=加载更多）
	 * @param showLoading 是否显示提示框
	 */
	final void loadNearbyHalls(boolean clear, boolean showLoading) {
		// The offset is 0 when clearing, and the number of halls already loaded when appending.
		ApiRequests.getBusinessHalls(getActivity(), showLoading, Global.getInstance().getSelect_cityCode(), areaCode, 
				MDeal.getDistanceStr(distance), center.longitude, center.latitude, clear ? 0 : halls.size(),
				new PageLoadCallback(this, clear));
	}
	
	/**
	 * 查询栅格
	 * @param clear 是否刷新列表（true=刷新，false=加载更多）
	 * @param showLoading 是否显示提示框
	 */
	public void loadShops(boolean clear, boolean showLoading) {
        //栅格
		if(MainActivity.lastLocation!=null){
	    	// Does nothing until MainActivity has a last known location. The query uses that
	    	// location rather than center, together with the current filters and pageOffset.
	    	ApiRequests.searchShops(getActivity(), showLoading, queryType, queryLevel,
	    			Global.getInstance().getSelect_cityCode(), 
					areaCode, categoryNo.trim(), 
					MDeal.getDistanceStr(distance), 
					MainActivity.lastLocation.getLongitude()+"", MainActivity.lastLocation.getLatitude()+"", 
					3, sortType, pageOffset, new MorePageLoadCallback(this, clear));
		}
	}
	
}
