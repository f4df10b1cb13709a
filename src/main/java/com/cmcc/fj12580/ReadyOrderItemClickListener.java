package com.cmcc.fj12580;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The footer row loads the next page; an order row opens its detail, where it can be commented.
 */
class ReadyOrderItemClickListener implements AdapterView.OnItemClickListener {

	final ReadyOrderActivity activity;

	ReadyOrderItemClickListener(ReadyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.orderList.size() == position) {
			if (activity.canLoadMore) {
				activity.canLoadMore = false;
				activity.moreView.showLoading();
				activity.loadOrders(false);
			}
		} else {
			Intent intent = new Intent(activity, OrderDetailActivity.class);
			intent.putExtra("orderId", activity.orderList.get(position).getOrderNo());
			intent.putExtra("isSupportComent", true);
			activity.startActivity(intent);
		}
	}
}
