/*
 * Handles the pay request reply after closing the loading dialog. State 1 on a successful call
 * marks the mine page's data dirty and shows the success result dialog. Other states show the
 * server message, and failed codes show the mapped error.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class PayCallback extends ResponseCallback {

	final FirmOrderActivity activity;

	PayCallback(FirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, String resultMsg, int state) {
		LoadingDialog.dismiss();
		if (resultCode == ResultCode.SUCCESS) {
			if (state == 1) {
				MineFragment.markDataDirty();
				activity.showResultDialog(true,"支付成功");
			} else {
				ToastUtil.showToast(activity, resultMsg);
			}
		} else {
			ToastUtil.showToast(activity, ResultCode.getErrorMessage(resultCode));
		}
	}
}
