/*
 * Receives the auto-code order state, stores it on the activity, and then either goes on to send a
 * verification code or signals the activity's handler; a failure shows any non-empty error text
 * and closes the loading dialog.
 */
package com.cmcc.fj12580.busticket;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.bean.OrderState_AutoCode;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class PayAutoCallback implements ResultCallback {
	final PayAutoActivity	activity;

	PayAutoCallback(PayAutoActivity payAutoActivity) {
		this.activity = payAutoActivity;
	}

	@Override
	public void onSuccess(Object obj) {
		// The state is stored before branching because PayAutoHandler reads autoCodeState to build
		// its dialog.
		activity.autoCodeState = (OrderState_AutoCode) obj;
		// getCode may be null here, as in the handler, which checks for null.
		if(activity.history.equals("02") && "success".equals(activity.autoCodeState.getCode())){
			// Only history "02" with a success code goes on to the verification step, and no
			// handler message is sent in that case.
			activity.sendVerifyCode();
		} else {
			// Every other outcome goes to the handler with message 0.
			activity.handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		if (errorMsg != null && !errorMsg.equals("")) {
			ToastUtil.show(activity, errorMsg);
		}
		LoadingDialog.dismiss();
	}
}
