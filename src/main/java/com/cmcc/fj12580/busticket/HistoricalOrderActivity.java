/*
 * Shows the user's bus ticket orders in a list bound to the shared orders collection. Each time
 * the screen resumes, if that list is still empty, it shows a loading dialog and requests the last
 * three months of orders for the stored mobile number, and HistoricalOrderLoadCallback handles the
 * reply. The back button finishes the activity.
 */
package com.cmcc.fj12580.busticket;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.BaseActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.adapter.OrderListAdapter;
import com.cmcc.fj12580.busticket.bean.OrderInfo;
import com.cmcc.fj12580.busticket.request.OrderQuery;
import com.cmcc.fj12580.busticket.statistics.DateUtil;
import com.cmcc.fj12580.view.ListMoreView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的车票
 * 
 */
public class HistoricalOrderActivity extends BaseActivity implements View.OnClickListener {

	/** 返回键 */
	private ImageButton backButton;
	/** 业务标题 */
	private TextView titleView;
	/** 列表 */
	private ListView orderListView;
	/** 加载更多 */
	ListMoreView moreView;
	/** 列表适配器 */
	OrderListAdapter orderAdapter;
	/** 列表数据 */
	List<OrderInfo> orders = new ArrayList<OrderInfo>();
	int pageNo;
	int pageSize;

	private AdapterView.OnItemClickListener itemClickListener = new HistoricalOrderItemClickListener(this);

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.bus_historical_order_activity);
		initTitleBar();
		initOrderList();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar()
	{
		backButton = (ImageButton)this.findViewById(R.id.btnBack);
		titleView = (TextView)this.findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText("我的车票");
		backButton.setOnClickListener(this);
	}

	/**
	 * 初始化列表
	 */
	private void initOrderList()
	{
		orderListView=(ListView)this.findViewById(R.id.lv_delicacy);
		moreView = new ListMoreView(this, orderListView); 
		// The load-more footer starts hidden.
		moreView.isGoneMore(true); 
		// The adapter is given the same orders list, so items added to it show up through this
		// adapter.
		orderAdapter=new OrderListAdapter(this, orders);
		orderListView.setAdapter(orderAdapter);
		orderListView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		loadOrdersIfEmpty();
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.btnBack:
				//返回
				finish();
				break;
		}
	}

	/**
	 * 若没有订单，则请求加载
	 */
	private void loadOrdersIfEmpty()
	{
		// Orders are fetched only while the list is empty, so returning to this screen after a
		// successful load does not fetch again.
		if (orders.size() < 1)
		{
			LoadingDialog.show(this);
			requestOrders();
		}
	}
	
	final void requestOrders()
	{
		// Dates run from three months before today to today, and the two paging values come from
		// the current count; with 20 orders they are "20" and "30", giving windows of ten.
		OrderQuery.query(this, "direct", PreferenceStore.getInstance(this).getString("mobileNumber"), "", "", DateUtil.addMonths(currentDate(), -3), currentDate(),
				new StringBuilder().append(orders.size()).toString(), new StringBuilder().append(orders.size() + 10).toString(),
				new HistoricalOrderLoadCallback(this));
	}

	/**
	 * 获取当前日期
	 */
	public static String currentDate()
	{
		// Returns the empty string if formatting throws; otherwise it returns today's date as
		// yyyy-MM-dd.
		String date = "";
		try 
		{
			SimpleDateFormat dateFromat=new SimpleDateFormat("yyyy-MM-dd");
			date=dateFromat.format(new Date());
		} 
		catch (Exception e) {}
		return date;
	}
}
