package com.cmcc.fj12580;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the order detail of a coupon, or loads the next page when the footer row is tapped.
 */
class CouponItemClickListener implements AdapterView.OnItemClickListener {

	final OrderCouponActivity activity;

	CouponItemClickListener(OrderCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer sits at index orderList.size(), one past the last coupon.
		if (activity.orderList.size() == position) {
			if (activity.canLoadMore) {
				activity.canLoadMore = false;
				activity.moreView.showLoading();
				activity.loadOrders(false);
			}
		} else {
			Intent intent = new Intent(activity, OrderDetailActivity.class);
			intent.putExtra("orderId", activity.orderList.get(position).getOrderNo());
			intent.putExtra("isSupportComent", false);
			activity.startActivity(intent);
		}
	}
}
