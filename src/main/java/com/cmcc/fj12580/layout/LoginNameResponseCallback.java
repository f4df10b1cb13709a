/*
 * Completes a name-based login. Any reply hides the loading view. A success with a user stores the
 * user id through Global, and the mobile, name, home city, brand and VIP flag in PreferenceStore.
 * It then sets result 2000 on the activity and either hands off to loginCallback or finishes the
 * activity. An empty success shows resultMsg; an error code shows the code's message.
 */
package com.cmcc.fj12580.layout;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.UserInfo;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.statistics.Global;

import java.util.List;

class LoginNameResponseCallback extends ResponseCallback {

	final LoginNameLayout layout;
	
	LoginNameResponseCallback(LoginNameLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onResponse(int resultCode, @SuppressWarnings("rawtypes") List items, String resultMsg, int countNum) {

		if (resultCode == ResultCode.SUCCESS) {

			// The loading view hides on a success code here and on an error below.
			layout.hideLoading();

			if (items != null && items.size() > 0) {

				// Only the first entry is read, and it must be a UserInfo, or the cast throws.
				UserInfo userInfo = (UserInfo) items.get(0);

				Global.getInstance().setUserId(layout.activity, userInfo.getUserId());
				// The mobile number stored here comes from the response's user record.
				PreferenceStore.getInstance(layout.activity).put("mobileNumber", userInfo.getMobile());
				PreferenceStore.getInstance(layout.activity).put("name", userInfo.getName());
				PreferenceStore.getInstance(layout.activity).put("HomeCity", userInfo.getHomeCity());
				PreferenceStore.getInstance(layout.activity).put("BigBrandName", userInfo.getBrand());
				// Prepending an empty string turns the VIP flag into text for the string store.
				PreferenceStore.getInstance(layout.activity).put("IsVip", "" + userInfo.getIsVip());
				
				// The result carries code 2000 and the activity's own launching intent. It is set
				// before either exit, so a caller sees it when the activity later finishes.
				layout.activity.setResult(2000, layout.activity.getIntent());
				
				// When a loginCallback is present, the activity is left open and the callback
				// takes the user to the main tab.
				if (layout.loginCallback != null) {
					layout.loginCallback.goToMainTab();
				}else {
					
					layout.activity.finish();
				}

			} else {
				ToastUtil.show(layout.activity, resultMsg);
			}

		} else {
			layout.hideLoading();
			ToastUtil.show(layout.activity, ResultCode.getErrorMessage(resultCode));
		}


	}
}
