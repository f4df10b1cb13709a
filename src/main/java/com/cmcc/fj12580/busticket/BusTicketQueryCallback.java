/*
 * Handles the result of a bus trip query for the bus ticket screen. Both outcomes dismiss the
 * loading dialog first. A success with no trips shows the no-trip dialog anchored at the given
 * view. Otherwise the trips replace the contents of lineCars and the ticket list opens.
 */
package com.cmcc.fj12580.busticket;

import android.view.View;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.QueryCarResult;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class BusTicketQueryCallback implements ResultCallback {
	final BusTicketActivity activity;
	private final View anchorView;

	BusTicketQueryCallback(BusTicketActivity busTicketActivity, View anchorView) {
		super();
		this.activity = busTicketActivity;
		this.anchorView = anchorView;
	}

	@Override
	public void onSuccess(Object result) {
		LoadingDialog.dismiss();
		QueryCarResult queryResult = (QueryCarResult) result;
		if ((queryResult.getLineCar() == null) || (queryResult.getLineCar().size() <= 0)) {
			this.activity.showNoTripDialog(anchorView);
		} else {
			activity.lineCars.clear();
			activity.lineCars.addAll(queryResult.getLineCar());
			activity.openTicketList();
		}
	}

	@Override
	public void onFailure(String error) {
		LoadingDialog.dismiss();
		// A null or empty error is dropped silently, so only a non-empty message reaches the user
		// as a centered toast.
		if ((error != null) && (!error.equals(""))) {
			ToastUtil.showCentered(this.activity, error);
		}
	}
}
