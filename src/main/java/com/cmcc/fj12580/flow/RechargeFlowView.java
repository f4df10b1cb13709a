/*
 * Shows a user's data-usage figures, a monthly usage chart and four tabs of recommended products,
 * loading each from a prefs cache or the network. loadData drives the work: for a logged-in user
 * it fills the chart via loadMonthData and requests the current packages, then loads recommended
 * products from cache or remote depending on a saved flag and the stored query month. The remote
 * callbacks write into this view's package-private fields and call refreshCurrentProduct,
 * applyBestProducts, buildGraphData and showGraph. The cached product path instead goes through
 * RequestTask, which calls onRequest and onFinish.
 */
package com.cmcc.fj12580.flow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.LogUtil;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.flow.bean.BestProduct;
import com.cmcc.fj12580.flow.bean.UserProduct;
import com.cmcc.fj12580.flow.bean.UserProductMonthData;
import com.cmcc.fj12580.flow.bean.UserProductMonthRes;
import com.cmcc.fj12580.flow.bean.UserProductRes;
import com.cmcc.fj12580.flow.network.AccountCipher;
import com.cmcc.fj12580.flow.network.PrefsUtils;
import com.cmcc.fj12580.flow.network.ProductResponse;
import com.cmcc.fj12580.flow.util.AppSettings;
import com.cmcc.fj12580.flow.util.DateUtil;
import com.cmcc.fj12580.flow.util.RequestTask;
import com.cmcc.fj12580.flow.util.TrafficFormat;
import com.cmcc.fj12580.flow.view.BestNetProductsView;
import com.cmcc.fj12580.flow.view.ChartBase;
import com.cmcc.fj12580.flow.view.DrawLine;
import com.cmcc.fj12580.flow.view.DualBarChart;
import com.cmcc.fj12580.flow.view.GraphDataAdapter;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**流量显示与查询界面
 */
public class RechargeFlowView extends BaseInflateLayout implements RequestTask.TaskListener {

	public UserProduct currentProduct;//用户当前产品包
	public long sumFlow = 0;
	public long usedFlow = 0;
	public ArrayList<BestProduct> bestProducts;
	/**
	 * Filled by parseBestProductRes during onRequest and applied in onFinish; it stays null if no
	 * cached JSON was found.
	 */
	private ProductResponse cachedBestProductRes;
	public long lastRefreshTime = 0;
	/**
	 * Chart points built by buildGraphData from monthDataList, one per month in reverse list
	 * order; both arrays are null when the list is empty.
	 */
	public ChartBase.GraphPoint[] gprsGraphData;
	public ChartBase.GraphPoint[] wlanGraphData;
	private DrawLine usageLine;
	private TextView loginButton;
	private TextView useRateText;
	private TextView allFlowText;
	private TextView useFlowText;
	private TextView titleText;

	/**基础包*/
	public ArrayList<BestProduct> baseProducts = new ArrayList<BestProduct>();

	/**加油包*/
	public ArrayList<BestProduct> refuelProducts = new ArrayList<BestProduct>();

	/**WLAN包*/
	public ArrayList<BestProduct> wlanProducts = new ArrayList<BestProduct>();

	/**夜间包*/
	public ArrayList<BestProduct> nightProducts = new ArrayList<BestProduct>();

	/**
	 * Holds the month-data response; MonthDataCallback refills its prmOut.data and serializes the
	 * whole object to the user_pruden_mnths prefs key.
	 */
	public UserProductMonthRes monthRes = new UserProductMonthRes();

	/**流量统计图表*/
	private LinearLayout monthListLayout;

	/**
	 * Current packages appended by UserProductCallback; refreshCurrentProduct reads this list to
	 * pick the package whose usage is displayed.
	 */
	public List<UserProduct> userProducts = new ArrayList<UserProduct>();

	/**
	 * 月份流量信息
	 */
	List<UserProductMonthData> monthDataList = new ArrayList<UserProductMonthData>();

	/**
	 * The four tab views are assigned in initData and read directly by the tab click listeners,
	 * each of which unchecks the other three.
	 */
	BestNetProductsView bestBaseView;
	BestNetProductsView bestRefuelView;
	BestNetProductsView bestWlanView;
	BestNetProductsView bestNightView;

	Context context;

	/**
	 * Read from the preference store in loadData for a logged-in user; if it is null or empty, it
	 * is replaced by a fixed default number before products are requested.
	 */
	String phoneNumber;

	private GraphDataAdapter graphAdapter;

	private View tipView;
	private View loginView;
	private View flowView;
	private UserProductRes userProductRes;

	String bestProductJson;


	public RechargeFlowView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * These calls use views found in initData, so initData must have run first or they hit null
	 * fields.
	 */
	@Override
	protected void initListeners(Context context) {
		//登陆
		loginButton.setOnClickListener(new LoginClickListener(this));
		bestBaseView.setOnClickListener(new BaseTabClickListener(this));
		bestWlanView.setOnClickListener(new WlanTabClickListener(this));
		bestRefuelView.setOnClickListener(new RefuelTabClickListener(this));
		bestNightView.setOnClickListener(new NightTabClickListener(this));

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.recharge_flow;
	}

	/**
	 * Binds every view field, then shows either the usage panel or the login panel depending on
	 * whether the global user id is empty.
	 */
	@Override
	protected void initData(Context context) {
		bestBaseView = (BestNetProductsView) findViewById(R.id.bestBase);
		bestNightView = (BestNetProductsView) findViewById(R.id.bestNight);
		bestRefuelView = (BestNetProductsView) findViewById(R.id.bestRefuel);
		bestWlanView = (BestNetProductsView) findViewById(R.id.bestWLAN);
		usageLine = (DrawLine) findViewById(R.id.dl_drawline);
		useRateText = (TextView) findViewById(R.id.tv_use_rate);
		allFlowText = (TextView) findViewById(R.id.tv_all_flow);
		useFlowText = (TextView) findViewById(R.id.tv_use_flow);
		titleText = (TextView) findViewById(R.id.tv_user_title);
		monthListLayout = (LinearLayout) findViewById(R.id.gvMonthList);
		tipView = findViewById(R.id.rel_tip);
		loginView = findViewById(R.id.user_login);
		flowView = findViewById(R.id.user_flow);
		loginButton = (TextView) findViewById(R.id.btn_login);
		if (!Global.getInstance().getUserId().equals("")){
			flowView.setVisibility(View.VISIBLE);
			loginView.setVisibility(View.GONE);
			monthListLayout.setVisibility(View.VISIBLE);
			tipView.setVisibility(View.VISIBLE);
		}else{
			flowView.setVisibility(View.GONE);
			loginView.setVisibility(View.VISIBLE);
			monthListLayout.setVisibility(View.GONE);
			tipView.setVisibility(View.GONE);
		}
	}

	/**
	 * Applies the same visibility switch as the logged-in branch of initData, for switching to the
	 * usage layout later.
	 */
	public void showLoggedInView() {
		monthListLayout.setVisibility(View.VISIBLE);
		tipView.setVisibility(View.VISIBLE);
		loginView.setVisibility(View.GONE);
		flowView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initViews(Context context) {
		

		// New lists are created here and bound to the tab views below; applyBestProducts clears
		// and refills these same instances rather than creating new ones.
		baseProducts = new ArrayList<BestProduct>();
		refuelProducts = new ArrayList<BestProduct>();
		wlanProducts = new ArrayList<BestProduct>();
		nightProducts = new ArrayList<BestProduct>();
		monthRes = new UserProductMonthRes();

		bestNightView.bindProducts(nightProducts);
		bestRefuelView.bindProducts(refuelProducts);
		bestBaseView.bindProducts(baseProducts);
		bestWlanView.bindProducts(wlanProducts);
	}

	public void loadData() {

		// These loads run before the default-number fallback below, so they use the stored number
		// exactly as read.
		if (!Global.getInstance().getUserId().equals("")){
			phoneNumber = PreferenceStore.getInstance(context).getString("mobileNumber");
			loadMonthData();
			queryMonthRes();
		}

		if (phoneNumber == null || phoneNumber.equals("")){
			phoneNumber = "13000000000";
		}
		// The cache is used only when BestProductCallback has saved products and the month under
		// query_date_month is not new. Otherwise the current month is written under that key and a
		// fresh request is made.
		boolean hasSave = PrefsUtils.getBoolean(context, AppSettings.SAVE_INFO_BEST_FLAG, false);
		boolean newMonth = DateUtil.isNewMonth(context, "query_date_month");
		if (hasSave && !newMonth){
			RequestTask task = new RequestTask(this);
			task.execute("");
		}else{
			int queryDate = Integer.valueOf(DateUtil.monthOfYear());
			PrefsUtils.putInt(context, "query_date_month", queryDate);
			queryBestProducts();
		}
		// Runs whichever of the two paths above was taken.
		selectBaseTab();
	}

	private void selectBaseTab() {
		bestBaseView.setChecked(true);
		bestRefuelView.setChecked(false);
		bestNightView.setChecked(false);
		bestWlanView.setChecked(false);
	}

	private void queryBestProducts() {
		LoadingDialog.show(context);
		ApiRequests.getBestProduct(context, 0,phoneNumber,new BestProductCallback(this));
	}

	/**
	 * 查询用户月流量包
	 */
	private void queryMonthRes(){
		LoadingDialog.show(context);
		String date = DateUtil.yearMonthCompact();
		ApiRequests.getStartMonthData(context, date, phoneNumber, new UserProductCallback(this));
	}

	/**
	 * Empty or null JSON leaves cachedBestProductRes as it was, so onFinish applies nothing new
	 * from this call.
	 */
	private void parseBestProductRes(String json) {
		if (!TextUtils.isEmpty(json)){
			cachedBestProductRes = JSONObject.parseObject(json, ProductResponse.class);
		}
	}


	/**
	 * Updates the tab views with userProducts, then shows usage for the first package whose
	 * sum_type is 6. If none matches, the package chosen earlier, if any, stays displayed.
	 */
	final void refreshCurrentProduct(){
		if (userProducts.size() > 0) {
			updateTabProducts();

			for (UserProduct product : userProducts) {
				if (product.sum_type == 6) {
					currentProduct = product;
					break;
				}
			}
		}
		if(currentProduct != null){
			// The percent is divided by 100 for the usage line, so 37.5 becomes a progress of
			// 0.375, while the raw value is shown as text.
			float percent = TrafficFormat.percentOf(currentProduct.used_flow, currentProduct.sum_flow, 2);
			String rateString = (percent) + "";
			useRateText.setText(rateString);
			useRateText.getPaint().setFakeBoldText(true);
			allFlowText.setText(TrafficFormat.formatTraffic(currentProduct.sum_flow));
			useFlowText.setText(TrafficFormat.formatTraffic(currentProduct.used_flow));
			titleText.setText(currentProduct.deal_name);
			usageLine.setProgress(percent/100);
			usageLine.invalidate();
		}
	}

	private void updateTabProducts() {
		bestBaseView.setUserProducts(userProducts);
		bestRefuelView.setUserProducts(userProducts);
		bestNightView.setUserProducts(userProducts);
		bestWlanView.setUserProducts(userProducts);
	}


	/**
	 * Sorts products into the four tab lists. WLAN and refuel types go by deal_type; every other
	 * type goes by name, to night if deal_id_name contains 夜间 and to base otherwise. A name
	 * containing 加油 is also added to refuel and removed from base, so a product whose name holds
	 * both words ends up in both night and refuel. A null result or an empty item list leaves all
	 * lists as they were.
	 */
	void applyBestProducts(ProductResponse res){
		if (res.result != null && !AccountCipher.isEmpty(res.result.items)){
			bestProducts = res.result.items;
			baseProducts.clear();
			refuelProducts.clear();
			nightProducts.clear();
			wlanProducts.clear();
			for (BestProduct product : bestProducts) {
				if (product.deal_type == BestProduct.BEST_WLAN) {
					wlanProducts.add(product);
					// The tab view is updated after each add, so it receives the full list built
					// so far.
					bestWlanView.updateProducts(wlanProducts);
					LogUtil.debug("flow_dev1", "mBestWlanProducts+---wlan-----");
				}else if (product.deal_type == BestProduct.BEST_REFUEL) {
					refuelProducts.add(product);
					bestRefuelView.updateProducts(refuelProducts);
				}else {
					if (product.deal_id_name.contains("夜间")) {
						nightProducts.add(product);
						bestNightView.updateProducts(nightProducts);
					} else {
						baseProducts.add(product);
						bestBaseView.updateProducts(baseProducts);
					}
					if (product.deal_id_name.contains("加油")) {
						refuelProducts.add(product);
						baseProducts.remove(product);
						bestRefuelView.updateProducts(refuelProducts);
					} else {
						bestBaseView.updateProducts(baseProducts);

					}
				}
			}
			LogUtil.debug("flow_dev2", "基础包：" + baseProducts.toString());
		}

	}

	@Override
	public void onStart() {

	}

	/**
	 * Reads the JSON that BestProductCallback stored under best_ProductRes and parses it for
	 * onFinish to apply.
	 */
	@Override
	public void onRequest(String result) {
		bestProductJson = PrefsUtils.getString(context, "best_ProductRes");
		if (bestProductJson != null) {
			parseBestProductRes(bestProductJson);
		}
	}

	/**
	 * Applies only what onRequest parsed; with nothing cached, the tabs keep their current lists.
	 */
	@Override
	public void onFinish() {
		if (cachedBestProductRes != null) {
			applyBestProducts(cachedBestProductRes);
		}
	}

	private void loadMonthData() {
		String json = PrefsUtils.getString(context, "user_pruden_mnths");
		boolean isNewMonth = DateUtil.isNewMonth(context, "query_six_month_date_month");
		// The cached JSON is used only if the stored query_number equals phoneNumber, the JSON is
		// non-empty, and the month stored by MonthDataCallback is not new; otherwise the data is
		// requested remotely.
		if (DateUtil.matchesStoredValue(context, "query_number", phoneNumber) && !TextUtils.isEmpty(json) && !json.equals("") && !isNewMonth){
			monthRes = JSONObject.parseObject(json, UserProductMonthRes.class);
			// On this path the graph arrays come from the parsed data rather than buildGraphData,
			// because monthDataList is not filled here.
			monthRes.prmOut.initializeGraphViewData();
			showGraph(monthRes.prmOut.graphViewDataGprs,monthRes.prmOut.graphViewDataWLAN);
		}else{
			queryMonthDataRemote();
		}
	}

	/**用户月流量信息*/
	private boolean queryMonthDataRemote(){
		// Returns true whenever the network is available, even when phoneNumber is null and no
		// request is sent.
		boolean hasLoad = false;
		if (AccountCipher.isNetworkAvailable(context)) {

			String phoneNumber = this.phoneNumber;

			if (phoneNumber != null) {
				LoadingDialog.show(context);
				ApiRequests.getUserMonthData(context, phoneNumber, new MonthDataCallback(this));
			}
			hasLoad = true;
		}
		return hasLoad;
	}

	/**
	 * Draws nothing unless both arrays are non-empty. Otherwise it reuses one adapter and, on each
	 * call, replaces the previous chart with a new DualBarChart.
	 */
	final void showGraph(ChartBase.GraphPoint[] gprsData, ChartBase.GraphPoint[] wlanData) {
		if (gprsData != null && gprsData.length != 0 && wlanData != null && wlanData.length != 0){
			if (graphAdapter == null){
				graphAdapter = new GraphDataAdapter(gprsData,wlanData);
			}else{
				graphAdapter.setData(gprsData,wlanData);
			}
			if(monthListLayout != null){
				monthListLayout.removeAllViews();
				ChartBase chart = new DualBarChart(context,null);
				chart.setHorizontalLabels((String[])null);
				chart.setVerticalLabels((String[])null);
				chart.setAdapter(graphAdapter);
				monthListLayout.addView(chart);//图表显示
			}
		}
	}

	/**
	 * 生成图形数据
	 */
	public void buildGraphData() {
		// Builds one GPRS point and one WLAN point per month; an empty list sets both arrays to
		// null so that showGraph skips drawing.
		if(!AccountCipher.isEmpty(monthDataList)){
			int size = monthDataList.size();
			gprsGraphData = new ChartBase.GraphPoint[size];
			wlanGraphData = new ChartBase.GraphPoint[size];
			for (int i = size -1 ;i >= 0;i--){
				UserProductMonthData mData = monthDataList.get(i);
				// The index size-1-i reverses the order: with six months, item 5 lands in slot 0
				// and item 0 in slot 5, while i itself is still passed to each point.
				gprsGraphData[-(i - (size -1))] = new ChartBase.GraphPoint(mData.getFormatMonth(),i,mData.yd_sum);
				wlanGraphData[-(i - (size -1))] = new ChartBase.GraphPoint(mData.getFormatMonth(),i,mData.used_wlanFlow,mData.used_wlanTime);
			}
		}else{
			gprsGraphData = null;
			wlanGraphData = null;
		}
	}
}
