package com.dallanex.mcharge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>存放基本配置信息</p>
 * 
 */
public class PrefsUtil {
	/**
	 * 获取配置.
	 * 
	 * @param context
	 *            Context 上下文对象
	 * @param key
	 *            待获取的配置名称
	 * @return String 对应key的配置值
	 */
	public static String getConfig(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(
				"DallanexChargeAPKConfig", Context.MODE_PRIVATE);
		// A missing key returns an empty string, never null.
		String value = settings.getString(key, "");
		return value;
	}

	/**
	 * 设置配置.
	 * 
	 * @param context
	 *            Context 上下文对象
	 * @param key
	 *            待设置的配置名称
	 * @param value
	 *            待设置的配置值
	 */
	public static void setConfig(Context context, String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(
				"DallanexChargeAPKConfig", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes synchronously and blocks until the value is stored.
		editor.commit();
	}
}
