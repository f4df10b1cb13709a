/*
 * Handles a city-list reply for StartAddreActivity by appending its items to the activity's list
 * and refreshing the adapter. Both the success and failure paths close the loading dialog, and a
 * failure also shows any non-empty error text.
 */
package com.cmcc.fj12580.busticket;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.CityCarResBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class StartAddreCallback implements ResultCallback {
	final StartAddreActivity	activity;

	StartAddreCallback(StartAddreActivity startAddreActivity) {
		this.activity = startAddreActivity;
	}

	@Override
	public void onSuccess(Object obj) {
		CityCarResBean rs = (CityCarResBean) obj;

		if (rs.getItem() != null) {
			// Items are appended rather than replacing the list, so each later load adds rows to
			// what is already shown.
			activity.cities.addAll(rs.getItem());
			activity.cityAdapter.notifyDataSetChanged();
		}

		LoadingDialog.dismiss();
	}

	@Override
	public void onFailure(String errorMsg) {
		if (errorMsg != null && !errorMsg.equals("")) {
			ToastUtil.show(activity, errorMsg);
		}
		LoadingDialog.dismiss();
	}
}
