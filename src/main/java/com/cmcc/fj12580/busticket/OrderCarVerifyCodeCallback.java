package com.cmcc.fj12580.busticket;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.util.ResultCallback;

/**
 * Checks the phone-bill balance before a phone-bill order. The reply is split on "|": field 3 is
 * the status and field 2 the balance in cents; a balance below the order amount asks for a top-up.
 */
class OrderCarVerifyCodeCallback implements ResultCallback {
	final OrderCarActivity activity;

	OrderCarVerifyCodeCallback(OrderCarActivity orderCarActivity) {
		this.activity = orderCarActivity;
	}

	@Override
	public void onSuccess(Object obj) {
		String[] parts = ((String) obj).split("[|]");
		// Fewer than four fields sends message 4, the same one a queue that gives up sends.
		if (parts.length < 4) {
			activity.handler.sendEmptyMessage(4);
		} else if (!"0000".equals(parts[3])) {
			activity.handler.sendEmptyMessage(1);
		} else {
			// Cents to yuan: "1250" becomes 12.5.
			activity.lastMoney = Integer.valueOf(parts[2]).intValue() / 100f;
			// Adults pay the seat price; free children pay nothing.
			int seatIndex = (Integer) activity.ticketTypeView.getTag();
			float price = Float.parseFloat(activity.ticketCars.get(seatIndex).getSeatPrice().replace("￥", ""));
			// For example, a seat "￥45.5" with 2 tickets gives 91.0. The ticket count must be an
			// integer text.
			activity.orderMoney = price * Integer.valueOf(activity.buyNumEdit.getText().toString());
			// A balance equal to the amount is enough to go on creating the order.
			if (activity.lastMoney < activity.orderMoney) {
				activity.handler.sendEmptyMessage(2);
			} else {
				activity.createOrder();
			}
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		// A null or empty error shows no toast, but the dialog still closes.
		if (errorMsg != null && !errorMsg.equals("")) {
			ToastUtil.show(activity, errorMsg);
		}
		LoadingDialog.dismiss();
	}
}
