/*
 * Typed read and write helpers over one shared-preferences file, opened in private, multi-process
 * mode. Each writer commits synchronously and returns true only when no exception was thrown; a
 * null context or a caught exception gives false. Each reader falls back to its default, or to ""
 * or 0, when the context is null or an exception is caught.
 */
package com.cmcc.fj12580.flow.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PrefsUtils {

	private static SharedPreferences getPrefs(Context context) {
		// Returns null for a null context; the public methods check context before calling this.
		return context == null ? null : context.getSharedPreferences("qzyd.speed.nethelper", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
	}
	
	public static boolean putString(Context context, String k, String v) {   
			boolean r = false;
			if (context != null) {
				try {
					Editor editor = getPrefs(context).edit();
					editor.putString(k, v);
					// commit's own boolean result is ignored, so r only means that no exception
					// occurred.
					editor.commit();
					r = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return r;
	}

	public static boolean putBoolean(Context context, String k, boolean v) {
			boolean r = false;
			if (context != null) {
				try {
					Editor editor = getPrefs(context).edit();
					editor.putBoolean(k, v);
					editor.commit();
					r = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return r;
	}

	public static boolean putLong(Context context, String k, long v) {
			boolean r = false;
			if (context != null) {
				try {
					Editor editor = getPrefs(context).edit();
					editor.putLong(k, v);
					editor.commit();
					r = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return r;
	}

	public static long getLong(Context context, String k, long vDefault) {
			if (context != null) {
				try {
					return getPrefs(context).getLong(k, vDefault);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return vDefault;
	}

	public static boolean getBoolean(Context context, String k, boolean vDefault) {
			if (context != null) {
				try {
					return getPrefs(context).getBoolean(k, vDefault);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return vDefault;
	}

	public static String getString(Context context, String k) {
			String t = "";
			try {
				// A missing key or a null context gives "".
				t = context == null ? "" : getPrefs(context).getString(k, "");
			} catch (Exception e) {
				t = "";
				e.printStackTrace();
			}
			return t;
	}

	public static String getStringOrDefault(Context context, String k, String vDefault) {
		// A null default is turned into "", so a missing key yields "" instead of null.
		String t = vDefault == null ? "" : vDefault;
		if (context != null) {
			try {
				t = getPrefs(context).getString(k, t);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return t;
	}

	public static boolean putInt(Context context, String k, int v) {
		boolean r = false;
		if (context != null) {
			try {
				Editor editor = getPrefs(context).edit();
				editor.putInt(k, v);
				editor.commit();
				r = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return r;
	}

	public static int getInt(Context context, String k, int vDefault) {
			int t = vDefault;
			if (context != null) {
				try {
					t = getPrefs(context).getInt(k, vDefault);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return t;
	}

	public static boolean putLongObject(Context context, String k, Long v) {
		boolean r = false;
		if (context != null) {
			try {
				Editor editor = getPrefs(context).edit();
				// A null v fails when unboxed; the exception is caught, nothing is written and
				// false is returned.
				editor.putLong(k, v);
				editor.commit();
				r = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return r;
	}

	public static long getLongOrZero(Context context, String k) {
			long t = 0;
			if (context != null) {
				try {
					t = getPrefs(context).getLong(k, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return t;
	}

	public static boolean clearAll(Context context) {
			boolean r = false;
			if (context != null) {
				try {
					Editor editor = getPrefs(context).edit();
					// Removes every key in this preferences file, not only the ones written
					// through this class.
					editor.clear();
					editor.commit();
					r = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return r;
	}
}
