/*
 * A LinearLayout that inflates a pull-to-refresh list, binds an adapter to the public list, and
 * attaches item-click, scroll and refresh listeners that each receive this layout. gethuiWantData
 * sends the current startNum and the selected city code, with a response callback that carries the
 * ptr flag. requestHuiWant loads only into an empty list, and clearData resets the list and the
 * offset.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.adapter.ShopFlagListAdapter;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.statistics.Global;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HuiwantLayout extends LinearLayout {

	private ListView huiWant;

	public List<ShopBean> list = new ArrayList<ShopBean>();// 汇玩家数据

	private AdapterView.OnItemClickListener itemClick = new com.cmcc.fj12580.layout.HuiwantItemClickListener(this);

	boolean isLoading = true;

	ShopFlagListAdapter delicacyAdapter;

	int totleNumber,

	startNum;

	Context context;

	ListMoreView moreView;

	PullToRefreshListView refreshListView;

	public HuiwantLayout(final Context context) {
		super(context);
		initView(context);
	}

	public HuiwantLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(final Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.huijoumal_layout, this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_huiJoumal);
		refreshListView.setColor_state(2);
		refreshListView.init();
		huiWant = refreshListView.getRefreshableView();

		// This must run after huiWant is assigned, because ListMoreView is constructed with that
		// list view.
		widgetInit();
		delicacyAdapter = new ShopFlagListAdapter(context, list);

		huiWant.setAdapter(delicacyAdapter);
		huiWant.setOnItemClickListener(itemClick);
		huiWant.setOnScrollListener(new com.cmcc.fj12580.layout.HuiwantScrollListener(this));
		pullRefresh();
	}

	private void pullRefresh() {
		refreshListView.setOnRefreshListener(new com.cmcc.fj12580.layout.HuiwantRefreshListener(this));
	}

	/**
	 * 初始化部件(更多)
	 */
	private void widgetInit() {
		moreView = new ListMoreView(context, huiWant);
		moreView.isGoneMore(true);
	}

	public void requestHuiWant() {

		// With an empty list this loads with ptr false and showProgress true; otherwise the
		// existing data stays and nothing is requested.
		if (list.size() < 1) {
			gethuiWantData(false, true);
		}
	}

	/**
	 * 清空数据
	 */
	public void clearData() {
		list.clear();
		delicacyAdapter.notifyDataSetChanged();
		// Resetting startNum to 0 makes the next gethuiWantData call start again from the first
		// offset.
		startNum = 0;
	}

	/**
	 * 获取汇玩家数据
	 */
	final void gethuiWantData(final boolean ptr, final boolean showProgress) {
		com.cmcc.fj12580.c.n.c(context, showProgress, Global.getInstance()
				.getSelect_cityCode(), startNum,
				new com.cmcc.fj12580.layout.HuiwantResponseCallback(this, ptr));
	}

}
