/*
 * Shows the user's orders fetched with list type 3 in a scrolling list drawn by CouponAdapter, and
 * adds further pages as the user scrolls. onCreate builds the views and a delete-confirmation
 * popup. onResume fetches the first page only while orderList is empty. setLoadingState asks for
 * the next page, using the current list size as the offset. The canLoadMore and totalCount fields
 * decide whether paging may start; this class never writes totalCount and never sets canLoadMore
 * back to true.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.adapter.CouponAdapter;
import com.cmcc.fj12580.beans.OrderListBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListMoreView;
import com.cmcc.fj12580.view.PopupDialog;
import com.cmcc.fj12580.view.ScollLoadListView;
import com.cmcc.fj12580.view.ScollLoadListView.OnLoadingState;

import java.util.ArrayList;
import java.util.List;

public class OrderCouponActivity extends Activity implements OnClickListener,OnLoadingState{
	private ImageButton backButton;
	private TextView titleView;
	
	private ScollLoadListView couponList;
	CouponAdapter adapter;
	ListMoreView moreView;
	/**
	 * The adapter and the paging offset share this one list, so rows and offset stay in step.
	 */
	List<OrderListBean> orderList=new ArrayList<OrderListBean>();
	int totalCount;
	private  OnItemClickListener itemClickListener=new CouponItemClickListener(this);
	private PopupDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_coupon_activity);
		initViews();
		initDialog();
		
	}

	private void initViews(){
		backButton=(ImageButton) findViewById(R.id.btnBack);
		titleView=(TextView) findViewById(R.id.tvTitle);
		
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_conpon));
		
		couponList=(ScollLoadListView) findViewById(R.id.lv_coupon);
		couponList.setOnLoadingState(this);
		initMoreView();
		adapter=new CouponAdapter(this, orderList);
		couponList.setAdapter(adapter);
		backButton.setOnClickListener(this);
		couponList.setOnItemClickListener(itemClickListener);
	}
	private void initMoreView(){
		moreView=new ListMoreView(this,couponList);
		moreView.isGoneMore(true);
	}
	/**
	 * Turns false when a page request starts, so repeated scroll callbacks send only one request
	 * at a time.
	 */
	boolean canLoadMore=true;
	@Override
	protected void onResume() {
		super.onResume();
		// only load when no local cache
		if (orderList.size() < 1) {
			// The first page shows the waiting indicator; later pages use the footer instead.
			loadOrders(true);
		}

	}

    final void loadOrders(boolean showWaiting)
	{
		// The offset is the number of orders already held, so with 10 loaded the next request
		// starts at 10. The type value 3 sets this list apart from the 1, 2 and 4 used by the
		// other order screens.
		ApiRequests.getOrderList(this, showWaiting, Global.getInstance().getUserId(),
				orderList.size(), 3, new CouponListResponse(this));	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		}
		
	}

	
	private void initDialog() {
		// The popup takes this activity twice, as its context and as a second argument.
		dialog = new CouponPopupDialog(this,this);
		dialog.setBtnReghtText(R.string.determine);
		dialog.setContent1("确定是否删除?");
		 
		
	}

	@Override
	public void setLoadingState() {
		// Paging starts only while no request is pending and fewer orders are held than the total.
		// With 10 held and a total of 25 it loads; with totalCount left at its default 0 it never
		// does.
		if(canLoadMore&&orderList.size()<totalCount){
			canLoadMore=false;
			moreView.showLoading();
			loadOrders(false);
		}
		
	}

	

}
