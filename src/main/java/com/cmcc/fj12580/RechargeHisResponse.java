package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.HisInfo;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

/**
 * Fills the phone tab with the account-book records.
 */
class RechargeHisResponse extends ResponseCallback {

	final RechargeHisActivity activity;

	RechargeHisResponse(RechargeHisActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(int resultCode, List records, String resultMsg, int total) {
		LoadingDialog.dismiss();
		if (resultCode == ResultCode.SUCCESS) {
			if (records != null && records.size() > 0) {
				activity.hisInfos.clear();
				activity.hisInfos.addAll((List<HisInfo>) records);
				activity.hisInfoAdapter.notifyDataSetChanged();
			} else {
				ToastUtil.show(activity, resultMsg);
			}
		} else {
			ToastUtil.show(activity, ResultCode.getErrorMessage(resultCode));
		}
	}
}
