/*
 * Shows orders fetched with list type 4 in MODE_COMPLETED, paging through a scrolling list. It
 * reuses the paid-order layout and list id. onResume loads the first page only while orderList is
 * empty, and setLoadingState asks for the next page, with the list size as the offset. canLoadMore
 * is cleared when a request starts and is not reset in this class.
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

public class ReadyOrderActivity extends BaseActivity implements OnClickListener,OnLoadingState{
	private ImageButton backButton;
	private TextView titleView;

	private ScollLoadListView listView;
	OrderAdapter orderAdapter;
	ListMoreView moreView;
	/**
	 * The adapter renders this list, and its size is the paging offset.
	 */
	List<OrderListBean> orderList=new ArrayList<OrderListBean>();
	int totalCount;
	private OnItemClickListener itemClickListener=new ReadyOrderItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares paid_order_activity with PaidOrderActivity, so the list is found under
		// lv_paidorder at 812.
		setContentView(R.layout.paid_order_activity);
		initTitleBar();
		initList();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_readyOrder));
		
	}

	private void initList() {
		listView = (ScollLoadListView) findViewById(R.id.lv_paidorder);
		listView.setOnLoadingState(this);
		initMoreView();
		orderAdapter = new OrderAdapter(this, OrderAdapter.MODE_COMPLETED,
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
	 * False while a page request is pending; this class never sets it back to true.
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

	final void loadOrders(boolean showWaiting)
	{
		// With 15 orders held, the next request asks from offset 15.
		ApiRequests.getOrderList(this, showWaiting, Global.getInstance()
				.getUserId(), orderList.size(), 4,
				new ReadyOrderListResponse(this));	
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
