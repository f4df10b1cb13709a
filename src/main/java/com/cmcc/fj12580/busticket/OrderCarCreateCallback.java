package com.cmcc.fj12580.busticket;

import com.cmcc.fj12580.busticket.bean.CreateOrder;
import com.cmcc.fj12580.busticket.util.ResultCallback;

/**
 * Keeps the booking the server queued and asks for its queue state.
 */
class OrderCarCreateCallback implements ResultCallback {
	final OrderCarActivity activity;

	OrderCarCreateCallback(OrderCarActivity orderCarActivity) {
		this.activity = orderCarActivity;
	}

	@Override
	public void onSuccess(Object result) {
		// Must be stored before confirmOrder runs. The queue listener later replaces it with the
		// ticketed order.
		activity.createOrder = (CreateOrder) result;
		// Asks for the queue state. OrderCarQueueListener.run calls it again for each retry.
		activity.confirmOrder();
	}

	@Override
	public void onFailure(String error) {
		// Message 3 closes the loading dialog and shows the text.
		activity.handler.sendMessage(activity.handler.obtainMessage(3, error));
	}
}
