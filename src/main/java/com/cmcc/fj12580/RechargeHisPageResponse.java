package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

/**
 * Hands the flow or Q-coin payment records to the list of the current query type.
 */
class RechargeHisPageResponse extends ResponseCallback {

	final RechargeHisActivity activity;

	RechargeHisPageResponse(RechargeHisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, List records, String resultMsg, int total) {
		LoadingDialog.dismiss();
		if (resultCode == ResultCode.SUCCESS) {
			if (records != null && records.size() > 0) {
				activity.showHistoryList(records);
			} else {
				ToastUtil.show(activity, resultMsg);
			}
		} else {
			ToastUtil.show(activity, ResultCode.getErrorMessage(resultCode));
		}
	}
}
