package com.cmcc.fj12580.busticket;

import com.cmcc.fj12580.busticket.util.ResultCallback;

/**
 * Reports a failed queue-state request; the state itself goes to OrderCarQueueListener.
 */
class OrderCarQueueErrorListener implements ResultCallback {
	final OrderCarActivity activity;

	OrderCarQueueErrorListener(OrderCarActivity orderCarActivity) {
		this.activity = orderCarActivity;
	}

	@Override
	public void onSuccess(Object result) {
	}

	@Override
	public void onFailure(String error) {
		// The same message 3 that a failed create sends, so both failures show alike.
		activity.handler.sendMessage(activity.handler.obtainMessage(3, error));
	}
}
