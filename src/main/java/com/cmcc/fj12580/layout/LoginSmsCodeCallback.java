/*
 * Handles the reply to a request for an SMS login code. A success with state 1 starts the layout's
 * countdown timer and confirms by toast. Any other state, or an error code, shows a message,
 * re-enables the forget button and sets smsState back to 0.
 */
package com.cmcc.fj12580.layout;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

/**
 * 短信登录匿名网络请求类
 */
class LoginSmsCodeCallback extends ResponseCallback {

	final LoginLayout layout;

	LoginSmsCodeCallback(LoginLayout layout) {
		this.layout = layout;
	}

	/**
	 * Overrides the three-argument form of onResponse, which carries a state value instead of a
	 * list.
	 */
	@Override
	public void onResponse(int resultCode, String resultMsg, int state) {
		if (resultCode == ResultCode.SUCCESS) {
			// state 1 means the code was sent; the countdown starts only then.
			if (state == 1) {
					layout.smsTimer.start();
					ToastUtil.show(layout.activity, "短信下发成功");
					
			} else {
				ToastUtil.show(layout.activity, resultMsg);
				layout.enableForgetButton();
				layout.smsState = 0;
			}
		} else {
			ToastUtil.show(layout.activity, ResultCode.getErrorMessage(resultCode));
			layout.enableForgetButton();
			layout.smsState = 0;
		}

	}
}
