/*
 * Handles the city list loaded for one group and child position of the start address screen. A
 * non-empty list expands only that group, fills in its cities and reports the city now at that
 * position as selected. An empty list, or a non-empty error message, shows a toast. The loading
 * dialog is dismissed after either outcome.
 */
package com.cmcc.fj12580.busticket;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.beanresult.CityCarResBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class StartAddressCarCallback implements ResultCallback {
	final StartAddressActivity activity;
	private final int row;
	private final int column;

	StartAddressCarCallback(StartAddressActivity startAddressActivity, int row, int column) {
		super();
		this.activity = startAddressActivity;
		this.row = row;
		this.column = column;
	}

	@Override
	public void onSuccess(Object result) {
		CityCarResBean bean = (CityCarResBean) result;
		if ((bean.getItem() == null) || (bean.getItem().size() <= 0)) {
			ToastUtil.show(this.activity, "暂无数据");
		} else {
			activity.expandOnly(this.row, this.column);
			activity.selectCity(bean.getItem(), this.row, this.column, -1);
			this.activity.onCitySelected(activity.adapter.getGroupCities(this.row).get(this.column)
					, this.row, this.column);
		}

		LoadingDialog.dismiss();
	}

	@Override
	public void onFailure(String error) {
		if ((error != null) && (!error.equals(""))) {
			ToastUtil.show(this.activity, error);
		}

		LoadingDialog.dismiss();
	}
}
