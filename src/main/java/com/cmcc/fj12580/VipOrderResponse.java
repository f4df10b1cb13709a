package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

/**
 * Handles the membership order reply (message and state, as the product order's other caller
 * PayCheckCallback reads it): state 1 is ordered and closes the screen; otherwise the server's
 * message is shown.
 */
class VipOrderResponse extends ResponseCallback {

	final OpenVipActivity activity;

	VipOrderResponse(OpenVipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, String resultMsg, int state) {
		LoadingDialog.dismiss();
		if (resultCode == ResultCode.SUCCESS) {
			if (state == 1) {
				MineFragment.markDataDirty();
				ToastUtil.show(activity, "开通成功");
				activity.finish();
			} else {
				ToastUtil.show(activity, resultMsg);
			}
		} else {
			ToastUtil.show(activity, ResultCode.getErrorMessage(resultCode));
		}
	}
}
