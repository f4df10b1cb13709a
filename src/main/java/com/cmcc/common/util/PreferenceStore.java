package com.cmcc.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

/**
 * The app's saved values (user, selected city, counters), one SharedPreferences file.
 */
public class PreferenceStore {

	private final SharedPreferences prefs;

	private PreferenceStore(Context context) {
		// The application context, so the store holds no screen.
		prefs = context.getApplicationContext().getSharedPreferences("preference_store", Context.MODE_PRIVATE);
	}

	/** The file is the one Android keeps per app, so every instance reads and writes the same values. */
	public static PreferenceStore getInstance(Context context) {
		// Cheap to call often: Android keeps one SharedPreferences per file name.
		return new PreferenceStore(context);
	}

	/** An absent key reads as "". */
	public String getString(String key) {
		return getString(key, "");
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public String getValue(String key) {
		return getString(key);
	}

	public int getInt(String key) {
		// An absent key reads as 0.
		return prefs.getInt(key, 0);
	}

	public void putString(String key, String value) {
		// commit writes synchronously, so the value is stored when this returns.
		prefs.edit().putString(key, value).commit();
	}

	public void put(String key, String value) {
		putString(key, value);
	}

	public void save(String key, String value) {
		putString(key, value);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public void registerListener(OnSharedPreferenceChangeListener listener) {
		// SharedPreferences holds listeners weakly; the caller must keep its own reference.
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	public void unregisterListener(OnSharedPreferenceChangeListener listener) {
		prefs.unregisterOnSharedPreferenceChangeListener(listener);
	}
}
