/*
 * Shows unpaid orders fetched with list type 1 in MODE_UNPAID and pages through them as the list
 * scrolls. Unlike the other order screens, it handles item clicks itself. A tap one row past the
 * last order loads the next page. Any other tap opens OrderDetailActivity for that order.
 * canLoadMore, set false when a request starts, covers both the scroll path and the tap path.
 */
package com.cmcc.fj12580;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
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

/**
 * The activity to display unpaid orders.
 */
public class PayOrderActivity extends BaseActivity implements OnClickListener, OnItemClickListener, OnLoadingState {

	private ImageButton backButton;
	private TextView titleView;
	
	private ScollLoadListView listView;
	OrderAdapter orderAdapter;
	ListMoreView moreView;
	
	/**
	 * Backs the adapter, and gives both the paging offset and the position of the load-more row.
	 */
	List<OrderListBean> orderList=new ArrayList<OrderListBean>();
	
	int totalCount;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_order_activity);
		initViews();
		
	}
	private void initViews(){
		backButton=(ImageButton) findViewById(R.id.btnBack);
		titleView=(TextView) findViewById(R.id.tvTitle);
		
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_payorder));
		
		listView=(ScollLoadListView) findViewById(R.id.lv_order);
		listView.setOnLoadingState(this);
		moreView=new ListMoreView(this,listView);
		moreView.isGoneMore(true);
		orderAdapter=new OrderAdapter(this, OrderAdapter.MODE_UNPAID,orderList);
		listView.setAdapter(orderAdapter);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	boolean canLoadMore=true;
	
	@Override
	protected void onResume() {
		super.onResume();
		// only load when no local cache
		if (orderList.size() < 1) {
			loadOrders(true);
		}
	}

	private void loadOrders(boolean showWaiting)
	{
		// The offset is the current order count; with 10 held the next request starts at 10.
		ApiRequests.getOrderList(this, showWaiting, Global.getInstance().getUserId(),
				orderList.size(), 1, new PayOrderListResponse(this));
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With 10 orders, rows 0 to 9 are orders and row 10 is the load-more row. This path does
		// not compare against totalCount the way setLoadingState does.
		if (orderList.size() == position) {
			// As in setLoadingState, canLoadMore keeps a footer tap from starting a second
			// request while one is pending.
			if (canLoadMore) {
				canLoadMore = false;
				moreView.showLoading();
				loadOrders(false);
			}
			
		} else {
			//加入详情的处理逻辑
			Intent intent = new Intent(this, OrderDetailActivity.class);
			// The order number is passed under the key "orderId", which OrderDetailActivity uses
			// to request the detail.
			intent.putExtra("orderId", orderList.get(position).getOrderNo());
			// isShowButton, isOrder and areaId are not passed, so the detail screen reads them as
			// false, false and null.
			intent.putExtra("isSupportComent", false);
			startActivity(intent);
		}
	}

	@Override
	public void setLoadingState() {
		// Loads more only when no request is pending and fewer orders are held than totalCount.
		if(canLoadMore&&orderList.size()<totalCount){
			canLoadMore=false;
			moreView.showLoading();
			loadOrders(false);
		}
		
	}

}
