package com.cmcc.fj12580.busticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.bean.OrderInfo;

import java.util.List;

/**
 * 我的车票列表
 */
public class OrderListAdapter extends BaseAdapter {

	private Context context;
	private List<OrderInfo> orders;

	public OrderListAdapter(Context context, List<OrderInfo> orders) {
		this.context = context;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView, so every field is set again on each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bus_item_order, parent, false);
		}
		// Texts are built by string concatenation, so a null field prints as "null". Two tickets
		// at 91 show as "2张  ￥91".
		OrderInfo order = orders.get(position);
		((TextView) convertView.findViewById(R.id.tv_OrderNo)).setText(order.getOrderNo());
		((TextView) convertView.findViewById(R.id.tv_Status)).setText(order.getStatus());
		((TextView) convertView.findViewById(R.id.tv_Route)).setText(order.getRidesite() + " - " + order.getReachsite());
		((TextView) convertView.findViewById(R.id.tv_RideTime)).setText(order.getRidedate() + " " + order.getRunsTime()
				+ "  " + order.getRunsNo());
		((TextView) convertView.findViewById(R.id.tv_Money)).setText(order.getNumber() + "张  ￥" + order.getMoney());
		return convertView;
	}
}
