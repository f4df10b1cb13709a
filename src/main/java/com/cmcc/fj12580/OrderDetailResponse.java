package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.OrderDetailBean;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

/**
 * Shows the first returned order detail.
 */
class OrderDetailResponse extends ResponseCallback {

	final OrderDetailActivity activity;

	OrderDetailResponse(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, List details, String resultMsg, int total) {
		LoadingDialog.dismiss();
		if (resultCode == ResultCode.SUCCESS) {
			if (details != null && details.size() > 0) {
				activity.showDetail((OrderDetailBean) details.get(0));
			} else {
				ToastUtil.show(activity, resultMsg);
			}
		} else {
			ToastUtil.show(activity, ResultCode.getErrorMessage(resultCode));
		}
	}
}
