/*
 * Receives the list for the journal detail screen. On success with items, the screen's data list
 * is replaced wholesale and redrawn by showData. An empty or null list shows the server message,
 * and a failed code shows its mapped error. The loading dialog closes after every branch.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class HuiJournalDetailCallback extends ResponseCallback {

	final HuiJoumalDetailActivity activity;

	HuiJournalDetailCallback(HuiJoumalDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onResponse(int resultCode, List lists, String resultMsg,
			int rows) {
		if (resultCode == ResultCode.SUCCESS) {
			if (lists != null && lists.size() > 0) {
				activity.dataList.clear();
				activity.dataList.addAll(lists);
				activity.showData();
			} else {
				ToastUtil.showToast(activity, resultMsg);
			}
		} else {
			ToastUtil.showToast(activity, ResultCode.getErrorMessage(resultCode));
		}
		LoadingDialog.dismiss();
	}
}
