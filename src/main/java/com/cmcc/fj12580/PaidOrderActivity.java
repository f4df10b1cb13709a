/*
 * Shows the user's orders fetched with list type 2 in MODE_PAID, paging through a scrolling list.
 * onResume loads the first page only while orderList is empty, and setLoadingState asks for the
 * next page, with the list size as the offset. canLoadMore stops a second request while one is
 * pending; loadable is a second flag that applyStatus clears for some status codes.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.adapter.OrderAdapter;
import com.cmcc.fj12580.beans.OrderListBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListMoreView;
import com.cmcc.fj12580.view.ScollLoadListView;
import com.cmcc.fj12580.view.ScollLoadListView.OnLoadingState;

import java.util.ArrayList;
import java.util.List;

public class PaidOrderActivity extends BaseActivity implements OnClickListener,OnLoadingState {
	private ImageButton backButton;
	private TextView titleView;

	private ScollLoadListView listView;
	OrderAdapter orderAdapter;
	ListMoreView moreView;

	/**
	 * The adapter renders this list, and its size is the offset for the next request.
	 */
	List<OrderListBean> orderList = new ArrayList<OrderListBean>();
	int totalCount;
	boolean loadable = true;
	/**
	 * The listener is built with this activity.
	 */
	private OnItemClickListener itemClickListener=new PaidOrderItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paid_order_activity);
		initTitleBar();
		initList();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_paidorder));
		
	}

	private void initList() {
		listView = (ScollLoadListView) findViewById(R.id.lv_paidorder);
		listView.setOnLoadingState(this);
		initMoreView();
		orderAdapter = new OrderAdapter(this, OrderAdapter.MODE_PAID,
				orderList);
		listView.setAdapter(orderAdapter);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(itemClickListener);
	}
	
	private void initMoreView() {
		moreView = new ListMoreView(this, listView);
		moreView.isGoneMore(true);
	}

	/**
	 * Status codes 7, 4 and 5 set loadable to false. Any other code leaves it unchanged, and
	 * nothing here sets it back to true.
	 */
	private void applyStatus(int statusCode) {
		switch (statusCode) {
		case 7:
		case 4:
		case 5:
			loadable = false;
			break;
		}
	}

	/**
	 * Set to false when a page request starts; this class never sets it back to true.
	 */
	boolean canLoadMore=true;
	@Override
	protected void onResume() {
		super.onResume();
		// only load when no local cache
		if (orderList.size() < 1) {
			loadOrders(true);
		}
	}

	private void loadOrders(boolean showWaiting) {
		// The offset equals the number of orders held, so after 20 loaded orders the next request
		// starts at 20.
		ApiRequests.getOrderList(this, showWaiting, Global.getInstance()
				.getUserId(), orderList.size(), 2,
				new PaidOrderListResponse(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnBack:
			finish();
			break;
		}
	}

	
	@Override
	public void setLoadingState() {
		// Loads more only when no request is pending and fewer orders are held than totalCount;
		// with totalCount at its default 0, no further page is requested.
		if(canLoadMore&&orderList.size()<totalCount){
			canLoadMore=false;
			moreView.showLoading();
			loadOrders(false);
		}
		
	}


}
