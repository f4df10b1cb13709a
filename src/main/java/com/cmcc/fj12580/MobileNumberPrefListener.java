/*
 * Copies a changed mobileNumber preference into the login phone field, using empty text when the
 * key has no value. Changes to other keys are ignored.
 */
package com.cmcc.fj12580;

import android.content.SharedPreferences;

class MobileNumberPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	final LoginActivity activity;

	MobileNumberPrefListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
		if (key.equals("mobileNumber")) {
			activity.loginLayout.setPhoneText(pref.getString("mobileNumber", ""));
		}

	}

}
