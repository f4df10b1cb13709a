/*
 * Appends the received picture beans to the activity and rebuilds its pager; an error code shows a
 * toast, and an empty success changes nothing.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class CouponsLoadCallback extends ResponseCallback {

	final CouponsActivity activity;

	CouponsLoadCallback(CouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, List items, String result, int total) {
		if (resultCode == ResultCode.SUCCESS) { // 成功
			if (items != null && items.size() > 0) {
				activity.picBeans.addAll(items);
				activity.setupPager();
			}
		} else {
			ToastUtil.show(activity,
					ResultCode.getErrorMessage(resultCode));
		}
		// Runs on every outcome, closing the loading dialog opened for this request.
		LoadingDialog.dismiss();
	}
	
}
