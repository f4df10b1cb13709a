/*
 * Handles the province query result for the popup. A non-empty list is regrouped into rows and the
 * committed province is reselected, which may start a stop request. An empty result shows a fixed
 * toast.
 */
package com.cmcc.fj12580.busticket.statistics;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.ProvinceBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class ProvinceCallback implements ResultCallback {
	final AddressSelectPopup2 popup;

	//初始化当前对象
	ProvinceCallback(AddressSelectPopup2 popup) {
		this.popup = popup;
	}

	@Override
	public void onSuccess(Object obj) {
		ProvinceBean provincebean = (ProvinceBean) obj;
		if (provincebean.getItem() != null && provincebean.getItem().size() > 0) {
			popup.updateProvinces(provincebean.getItem(), popup.selectedGroup, popup.selectedChild);
			popup.selectProvince(popup.selectedGroup, popup.selectedChild);
		} else {
			ToastUtil.show(popup.activity, "\u6682\u65e0\u6570\u636e");
		}
		LoadingDialog.dismiss();
	}

	@Override
	public void onFailure(String s) {
		// A blank failure message shows no toast. The loading dialog is dismissed either way.
		if (s != null && !s.equals("")) {
			ToastUtil.show(popup.activity, s);
		}
		LoadingDialog.dismiss();
	}
}
