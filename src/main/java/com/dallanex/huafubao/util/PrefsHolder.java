package com.dallanex.huafubao.util;

import android.content.SharedPreferences;

/**
 * SDK的配置（"huafubao"）
 */
public final class PrefsHolder {

	/**
	 * Null until ResUtils.saveMerchantId first opens the "huafubao" preferences.
	 */
	public static SharedPreferences prefs;
}
