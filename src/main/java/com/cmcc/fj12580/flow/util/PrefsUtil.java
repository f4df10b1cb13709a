/*
 * Thin wrapper over one SharedPreferences file with a fixed name, opened with mode 4 on every
 * call. Each method returns false or a default when the context is null, and it also catches any
 * exception, prints it and falls back the same way, so callers never see a failure thrown. Writes
 * go through commit, which writes synchronously; a true result means no exception was thrown
 * before commit returned.
 */
package com.cmcc.fj12580.flow.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 保存简单值等数据的配置类
 *
 */
public class PrefsUtil {
	private static SharedPreferences getPrefs(Context context) {
		return context == null ? null : context.getSharedPreferences("qzyd.speed.nethelper", 4);
	}

	public static boolean putString(Context context, String key, String value) {
		boolean result = false;
		if (context != null) {
			try {
				Editor editor = getPrefs(context).edit();
				editor.putString(key, value);
				editor.commit();
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static boolean putBoolean(Context context, String key, boolean value) {
		boolean result = false;

		if (context != null) {
			try {
				Editor editor = getPrefs(context).edit();
				editor.putBoolean(key, value);
				editor.commit();
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static boolean putLong(Context context, String key, long value) {
		boolean result = false;
		if (context != null) {
			try {
				Editor editor = getPrefs(context).edit();
				editor.putLong(key, value);
				editor.commit();
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public static long getLong(Context context, String key, long defaultVal) {
		// The default comes back on a null context, on a missing key, or when the stored value has
		// another type, because the resulting ClassCastException is caught.
		long result = defaultVal;
		if (context != null) {
			try {
				SharedPreferences prefs = getPrefs(context);
				result = prefs.getLong(key, defaultVal);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public static boolean getBoolean(Context context, String key, boolean defaultVal) {
		boolean result = defaultVal;
		if (context != null) {
			try {
				SharedPreferences prefs = getPrefs(context);
				result = prefs.getBoolean(key, defaultVal);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String getString(Context context, String key) {
		// A missing key, a null context or a failure all give an empty string, never null.
		String result = "";
		try {
			if (context == null) {
				result = "";
			} else {
				SharedPreferences prefs = getPrefs(context);
				result = prefs.getString(key, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getStringOr(Context context, String key, String defVal) {
		String result;
		// A null default is replaced by an empty string before the lookup, so a missing key does
		// not produce null here either.
		if (defVal == null) {
			result = "";
		} else {
			result = defVal;
		}
		if (context != null) {
			try {
				SharedPreferences prefs = getPrefs(context);
				result = prefs.getString(key, result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static boolean putInt(Context context, String key, int value) {
		boolean result = false;
		if (context != null) {
			try {
				Editor editor = getPrefs(context).edit();
				editor.putInt(key, value);
				editor.commit();
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static int getInt(Context context, String key, int defaultVal) {
		// Starts at 0, not at defaultVal: a null context or a failed read returns 0, and
		// defaultVal is used only when the key is missing. For example, getInt(null, key, 5)
		// returns 0.
		int result = 0;
		if (context != null) {
			try {
				SharedPreferences prefs = getPrefs(context);
				result = prefs.getInt(key, defaultVal);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}
	
	public static boolean putLongObject(Context context, String key, Long value) {
		boolean result = false;
		if (context != null) {
			try {
				Editor editor = getPrefs(context).edit();
				// Unboxing a null Long throws here; the exception is caught and false is returned.
				editor.putLong(key, value);
				editor.commit();
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public static long getLongDefault(Context context, String key) {
		long value = 0;
		if (context != null) {
			try {
				SharedPreferences prefs = getPrefs(context);
				value = prefs.getLong(key, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	
	public static boolean clearAll(Context context) {
		boolean result = false;
		if (context != null) {
			try {
				Editor editor = getPrefs(context).edit();
				// Removes every key in the file, including the stored account and the saved
				// subscriber ID that PhoneUtil uses.
				editor.clear();
				editor.commit();
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
