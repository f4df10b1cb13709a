package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

/**
 * Handles the membership order reply: the ordered products come back in the list, and the
 * screen closes once there is one; otherwise the server's message is shown.
 */
class VipOrderResponse extends ResponseCallback {

	final OpenVipActivity activity;

	VipOrderResponse(OpenVipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, List products, String resultMsg, int total) {
		LoadingDialog.dismiss();
		if (resultCode == 0) {
			if (products != null && products.size() > 0) {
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
