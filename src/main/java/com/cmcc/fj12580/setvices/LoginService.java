package com.cmcc.fj12580.setvices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cmcc.common.util.CryptoUtil;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.LoginFragment;
import com.cmcc.fj12580.MainActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.UserInfo;
import com.cmcc.fj12580.layout.LoginLayout;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.statistics.Global;

import java.util.List;

/**
 * Logs in again at start with the number and service password saved by the last login, then
 * tells the login page through the "LogoService" broadcast (LoginFragment.loginState 0 while it
 * runs, 2 when done; the user id stays empty when it failed).
 */
public class LoginService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final String mobile = PreferenceStore.getInstance(this).getString("mobileNumber");
		String codeData = PreferenceStore.getInstance(this).getString("CodeDataM");
		String password = null;
		if (!mobile.equals("") && !codeData.equals("")) {
			try {
				password = CryptoUtil.decrypt(codeData, getString(R.string.hint_money));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (password == null || password.equals("")) {
			stopSelf();
			return START_NOT_STICKY;
		}
		LoginFragment.loginState = 0;
		// The request runs on the main screen, which started this service, so that its loading
		// dialog has a window.
		ApiRequests.login(MainActivity.appContext, mobile, password, LoginLayout.TYPE_SERVICE_PWD, new ResponseCallback() {
			@Override
			public void onResponse(int resultCode, List items, String resultMsg, int countNum) {
				if (resultCode == ResultCode.SUCCESS && items != null && items.size() > 0) {
					UserInfo userInfo = (UserInfo) items.get(0);
					Global.getInstance().setUserId(LoginService.this, userInfo.getUserId());
					PreferenceStore.getInstance(LoginService.this).put("name", userInfo.getName());
					PreferenceStore.getInstance(LoginService.this).put("HomeCity", userInfo.getHomeCity());
					PreferenceStore.getInstance(LoginService.this).put("BigBrandName", userInfo.getBrand());
					PreferenceStore.getInstance(LoginService.this).put("IsVip", "" + userInfo.getIsVip());
				}
				LoginFragment.loginState = 2;
				sendBroadcast(new Intent("LogoService"));
				stopSelf();
			}
		});
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
