/*
 * Phone and account helpers built on the app's preferences. The account is stored encrypted
 * through AccountCipher under AppSettings.ACCOUNT_KEY, SIM changes are detected by comparing the
 * subscriber ID with the copy saved under tel_si, and the home city code comes from
 * PreferenceStore. The rest are small checks on airplane mode and regular-expression matching,
 * plus process exit.
 */
package com.cmcc.fj12580.flow.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.flow.network.AccountCipher;

import java.util.regex.Pattern;

public class PhoneUtil {
	public static final String ELEVEN_DIGITS_PATTERN = "\\d{11}";  // 十一位数字
	/**
	 * Anchored: a 1, then one of the listed two-digit prefixes, then 8 digits, for 11 digits in
	 * all.
	 */
	public static final String MOBILE_PATTERN = "^1(3[4-9]|5[012789]|8[78])\\d{8}$";  // 手机号码格式
	
	private static final String CLASS_NAME = PhoneUtil.class.getSimpleName();
	
	/**
	 * 从HomeCity这个用户配置项取城市编码，为空时返回591。
	 * @param context
	 * @param defaultVal
	 * @return
	 */
	public static int getHomeCityCode(Context context, String defaultVal) {
			PreferenceStore ps = PreferenceStore.getInstance(context);
			String cityCode = ps.getValue("HomeCity");
			if (!TextUtils.isEmpty(cityCode)) {
				// Non-numeric text throws NumberFormatException here; only an empty or missing
				// value falls back to 591.
				return Integer.parseInt(cityCode.trim());
			} else {
				return 591;
			}
	}
	
	public static void setTelCityCode(Context context, int cityCode) {
		PrefsUtil.putInt(context, "tel_city_code", cityCode);
	}
	
	public static String getAccount(Context context) {
		String account = PrefsUtil.getString(context, AppSettings.ACCOUNT_KEY);
		// An empty stored value means no account, so null is returned and hasAccount reports
		// false.
		if (!TextUtils.isEmpty(account)) {
			account = AccountCipher.decrypt(account, AppSettings.ACCOUNT_CRYPT_KEY);
			return account;
		} else {
			return null;
		}
	}
	
	public static void saveAccount(String accountValue, Context context) {
		PrefsUtil.putString(context, AppSettings.ACCOUNT_KEY, AccountCipher.encrypt(accountValue, AppSettings.ACCOUNT_CRYPT_KEY));
	}

	public static void setTelLogState(int logState, Context context) {
		PrefsUtil.putInt(context, "tel_log_state", logState);
	}

	public static boolean hasAccount(Context context) {
		return !TextUtils.isEmpty(getAccount(context));
	}


	public static boolean checkSimChanged(Context context) {
		String currentSIM = getSubscriberId3(context);
		String savedSIM = PrefsUtil.getString(context, "tel_si");
		// PrefsUtil.getString returns an empty string for a missing key, so on first run the saved
		// and current IDs differ and the method saves the current one and returns true.
		if (currentSIM != null && savedSIM == null) {
			PrefsUtil.putString(context, "tel_si", currentSIM);
			return true;
		} else if (currentSIM == null || !currentSIM.equals(savedSIM)) {
			// A null current ID is written too, which removes the key, so while no ID can be read
			// every call returns true.
			PrefsUtil.putString(context, "tel_si", currentSIM);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Clears all values in the SharedPreferences.
	 *
	 * @param context
	 */
	public static void clearPrefs(Context context) {
		PrefsUtil.clearAll(context);
	}

	public static String getSubscriberId3(Context context) {
		String result = null;
		try {
			// Any exception, such as a missing phone-state permission, is swallowed and yields
			// null.
			result = ((TelephonyManager)context.getSystemService("phone")).getSubscriberId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Reading whether flight mode state.
	 * @param context    Context
	 * @return boolean   Is flight mode on：is true,otherwise is false。
	 */
	public static boolean isAirplaneModeOn(Context context) {
		return Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
	}
	
	public static boolean isElevenDigits(String str) {
		return matchesPattern(str, ELEVEN_DIGITS_PATTERN);
	}
	
	public static boolean matchesPattern(String str, String pattern) {
		// The pattern is compiled on every call, and a null string throws NullPointerException.
		Pattern p = Pattern.compile(pattern);
		return p.matcher(str).matches();
	}
	
	public static void exitApp() {
		System.exit(0);
	}
}
