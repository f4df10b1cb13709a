/*
 * Handles the departure-city search reply by filling the grouped list and selecting the first
 * city, or by showing a toast when the reply is empty or fails.
 */
package com.cmcc.fj12580.busticket;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.CityCarResBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class StartAddressQueryCallback implements ResultCallback {
	final StartAddressActivity	activity;

	StartAddressQueryCallback(StartAddressActivity startAddressActivity) {
		this.activity = startAddressActivity;
	}

	@Override
	public void onSuccess(Object obj) {
		CityCarResBean rs = (CityCarResBean) obj;

		// showCities must run before selectChild(0, 0), because selectChild reads group 0 from
		// groupedCities; a missing or empty item list shows a no-data toast instead.
		if (rs.getItem() != null && rs.getItem().size() > 0) {
			// 显示出发城市
			activity.showCities(rs.getItem(), 0, 0);
			// 出发车站
			activity.selectChild(0, 0);
		} else {
			ToastUtil.show(activity, "暂无数据");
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
