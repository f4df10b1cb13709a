package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

/**
 * Handles the refund reply; a state of 1 means the request was accepted and the detail closes.
 */
class RefundResponse extends ResponseCallback {

	final OrderDetailActivity activity;

	RefundResponse(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, String resultMsg, int state) {
		LoadingDialog.dismiss();
		if (resultCode == ResultCode.SUCCESS) {
			ToastUtil.show(activity, resultMsg);
			if (state == 1) {
				MineFragment.markDataDirty();
				activity.finish();
			}
		} else {
			ToastUtil.show(activity, ResultCode.getErrorMessage(resultCode));
		}
	}
}
