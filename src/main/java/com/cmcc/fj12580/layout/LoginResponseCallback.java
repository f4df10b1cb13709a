/*
 * Completes an SMS-code login. A success code first stops the SMS countdown, re-enables the forget
 * button, hides the loading view and clears the code field. With a user in the reply, it stores
 * the user id and profile fields, sets result 2000, then goes to the main tab through callback or
 * finishes the activity. An empty success shows resultMsg; an error code shows the code's message.
 */
package com.cmcc.fj12580.layout;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.UserInfo;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.statistics.Global;

import java.util.List;

/**
 * 短信登录匿名网络请求类
 */
class LoginResponseCallback extends ResponseCallback {

	final LoginLayout layout;

	/**
	 * The number the login request was made with. It is stored as mobileNumber in place of any
	 * number in the response.
	 */
	private final String mobile;
	private final String source;
	private final String target;

	LoginResponseCallback(LoginLayout layout, String mobile, String source, String target) {
		this.layout = layout;
		this.mobile = mobile;
		this.source = source;
		this.target = target;
	}

	@Override
	public void onResponse(int resultCode, @SuppressWarnings("rawtypes") List items, String resultMsg, int countNum) {

		if (resultCode == ResultCode.SUCCESS) {

			// These run before the item check, so even an empty success stops the timer,
			// re-enables the button and clears the entry.
			layout.cancelSmsTimer();
			layout.enableForgetButton();
			layout.hideLoading();
			layout.pwdEdit.setText("");

			if (items != null && items.size() > 0) {

				// Only the first entry is used; a non-UserInfo entry makes the cast throw.
				UserInfo userInfo = (UserInfo) items.get(0);

				Global.getInstance().setUserId(layout.activity, userInfo.getUserId());
				PreferenceStore.getInstance(layout.activity).put("mobileNumber", mobile);
				PreferenceStore.getInstance(layout.activity).put("name", userInfo.getName());
				PreferenceStore.getInstance(layout.activity).put("HomeCity", userInfo.getHomeCity());
				PreferenceStore.getInstance(layout.activity).put("BigBrandName", userInfo.getBrand());
				PreferenceStore.getInstance(layout.activity).put("IsVip", "" + userInfo.getIsVip());

				if (source == "4") {
					layout.saveCodeData(target);
				}

				// Code 2000 goes back with the launching intent, set before either exit so a
				// caller receives it.
				layout.activity.setResult(2000, layout.activity.getIntent());

				// With a callback present, navigation is left to it and the activity is not
				// finished here.
				if (layout.callback != null) {
					layout.callback.goToMainTab();
				}else {
					
					layout.activity.finish();
				}

			} else {
				ToastUtil.show(layout.activity, resultMsg);
			}

		} else {
			ToastUtil.show(layout.activity, ResultCode.getErrorMessage(resultCode));
		}

	}
}
