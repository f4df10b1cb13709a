package com.dallanex.mcharge;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 终端信息；取不到（无权限或无卡）时为空
 */
public class DeviceInfoUtil {

	public static String getImei(Context context) {
		try {
			// A missing permission throws and yields an empty string; a null from the platform is
			// returned as it is.
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getImsi(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getMobileType() {
		return Build.MODEL;
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}
}
