package com.cmcc.fj12580.busticket;

import com.cmcc.fj12580.busticket.bean.CreateOrder;
import com.cmcc.fj12580.busticket.util.PushResultCallback;

/**
 * Receives the queue state of a booking. A booking still queued has no order number and is asked
 * again after timeoutMillis, at most retryCount times; a ticketed one is recorded and paid.
 */
class OrderCarQueueListener implements PushResultCallback, Runnable {
	final OrderCarActivity activity;

	OrderCarQueueListener(OrderCarActivity orderCarActivity) {
		this.activity = orderCarActivity;
	}

	@Override
	public void onPushResult(Object result) {
		CreateOrder order = (CreateOrder) result;
		if (order.getOrderNo() == null || order.getOrderNo().equals("")) {
			// Post-decrement: with retryCount 2, the first two empty replies ask again and the
			// third sends 4, leaving retryCount at -1.
			if (activity.retryCount-- > 0) {
				activity.handler.postDelayed(this, activity.timeoutMillis);
			} else {
				activity.handler.sendEmptyMessage(4);
			}
			return;
		}
		activity.createOrder = order;
		// totalPay must be decimal text such as "91.0". parseFloat throws on null or non-numeric
		// text.
		activity.orderMoney = Float.parseFloat(order.getTotalPay());
		// Saved before paying, so the ticketed order is recorded even if payment does not finish.
		activity.saveOrderInfo(order);
		activity.gotoPay();
	}

	@Override
	public void run() {
		// Runs on the handler after the delay and asks for the queue state again.
		activity.confirmOrder();
	}
}
