/*
 * Records the tapped payment way and recomputes the order total from the way's id: id 4 prices in
 * points, id 2 in currency. Other ids keep the previous total and text.
 */
package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.fj12580.beans.PayWay;

class PayWayItemClickListener implements AdapterView.OnItemClickListener {

	final FirmOrderActivity activity;

	PayWayItemClickListener(FirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedPayIndex = position;
		activity.payWayAdapter.setSelectedPosition(position);

		// The id string must parse as an integer, or parseInt throws NumberFormatException. For
		// example, count 3 with pointsPrice 100 gives a total of 300 points under id 4, and count
		// 3 with unitPrice 5 gives 15 under id 2.
		if (Integer.parseInt(((PayWay) activity.payWayAdapter.getItem(position)).getId()) == 4) {// 积分
			activity.totalPrice = activity.count * activity.pointsPrice;
			activity.totalView.setText(activity.totalPrice + "积分");
		} else if (Integer.parseInt(((PayWay) activity.payWayAdapter.getItem(position)).getId()) == 2) {// 话费
			activity.totalPrice = activity.count * activity.unitPrice;
			activity.totalView.setText("￥" + activity.totalPrice);
		}
	}

}
