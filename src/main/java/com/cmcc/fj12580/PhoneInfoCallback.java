/*
 * Stores account details from a reply. On success with items, the activity's PhoneInfo is set and
 * the pay-way adapter is told its data changed. An empty list shows the server message, and a
 * failed code shows the mapped error. The loading dialog is dismissed last.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.PhoneInfo;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class PhoneInfoCallback extends ResponseCallback {

	final FirmOrderActivity activity;

	PhoneInfoCallback(FirmOrderActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public void onResponse(int resultCode, List lists, String resultMsg, int rows) {
		if (resultCode == ResultCode.SUCCESS) {
			if (lists != null && lists.size() > 0) {
				// Only the first element is kept, and the cast requires it to be a PhoneInfo.
				activity.accountInfo = (PhoneInfo) lists.get(0);
				activity.payWayAdapter.notifyDataSetChanged();
			} else {
				ToastUtil.showToast(activity, resultMsg);
			}
		} else {
			ToastUtil.showToast(activity, ResultCode.getErrorMessage(resultCode));
		}
		LoadingDialog.dismiss();
	}
}
