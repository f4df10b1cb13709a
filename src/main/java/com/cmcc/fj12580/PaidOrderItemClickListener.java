package com.cmcc.fj12580;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail of a paid order, where it can be refunded; the footer row is ignored.
 */
class PaidOrderItemClickListener implements AdapterView.OnItemClickListener {

	final PaidOrderActivity activity;

	PaidOrderItemClickListener(PaidOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or past the end of orderList belong to the footer and do nothing.
		if (position < activity.orderList.size()) {
			Intent intent = new Intent(activity, OrderDetailActivity.class);
			intent.putExtra("orderId", activity.orderList.get(position).getOrderNo());
			// The detail shows its button but no comment option, unlike the ready orders.
			intent.putExtra("isShowButton", true);
			intent.putExtra("isSupportComent", false);
			activity.startActivity(intent);
		}
	}
}
