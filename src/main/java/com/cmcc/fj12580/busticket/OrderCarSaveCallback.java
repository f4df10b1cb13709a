package com.cmcc.fj12580.busticket;

import com.cmcc.fj12580.net.ResponseCallback;

/**
 * Response hook for the order screen that ignores every response.
 */
class OrderCarSaveCallback extends ResponseCallback {
	final OrderCarActivity activity;

	OrderCarSaveCallback(OrderCarActivity orderCarActivity) {
		super();
		this.activity = orderCarActivity;
	}

	@Override
	public void onResponse(int resultCode, String response, int status) {
	}
}
