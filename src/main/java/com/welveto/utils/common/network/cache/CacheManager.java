/*
 * Keeps string values in one private SharedPreferences file, storing up to three entries per key
 * under suffixes: the value, the time it was written and an optional lifetime. getValue returns
 * the value only while write time plus lifetime is still in the future; getForceValue skips that
 * check. The shared instance is built on the first getInstance call and reused after that.
 */
package com.welveto.utils.common.network.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存对象
 */
public class CacheManager {
	private static final String TABLE_NAME = "data_cache";
	private static final String KEY_DURATION = "_duration";
	private static final String KEY_OLD_TIME = "_old_time";
	private static final String KEY_VALUE = "_value";

	private SharedPreferences prefs;
	private static CacheManager instance;

	public static CacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new CacheManager(context);
		}

		return instance;
	}

	private CacheManager(Context context) {
		prefs = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 以key,value的方式保存短暂数据到CacheManager,请定期清理
	 * 
	 * @param key
	 * @param value
	 */
	public void setValue(String key, String value) {
		prefs.edit()
				.putString(key + KEY_VALUE, value)
				.putLong(key + KEY_OLD_TIME, System.currentTimeMillis())
				.commit();
	}

	public String getForceValue(String key) {
		return prefs.getString(key + KEY_VALUE, null);
	}

	public String getValue(String key) {
		if (checkAging(key)) {
			return getForceValue(key);
		}
		return null;
	}

	/**
	 * 设置时效
	 * 
	 * @param key
	 * @param duration
	 */
	public void setAging(String key, long duration) {
		prefs.edit().putLong(key + KEY_DURATION, duration).commit();
	}

	/**
	 * 检查时效
	 * 
	 * @param key
	 * @return true为有效
	 */
	public boolean checkAging(String key) {
		// Missing entries read as 0, so a key that never had setAging called is never valid; for
		// example, a value written at 1000 with a duration of 500 stays valid until the clock
		// passes 1500.
		return prefs.getLong(key + KEY_OLD_TIME, 0)
				+ prefs.getLong(key + KEY_DURATION, 0)
				- System.currentTimeMillis() > 0;
	}

	/**
	 * 请在自己的key使用完毕后手动清空
	 * 
	 * @param key
	 */
	public void clear(String key) {
		// Removes only the value entry; the stored write time and lifetime remain.
		prefs.edit().remove(key + KEY_VALUE).commit();
	}
}
