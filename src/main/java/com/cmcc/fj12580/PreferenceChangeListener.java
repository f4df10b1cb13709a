/*
 * Keeps the login form's phone field in step with stored preferences: when the "mobileNumber" key
 * changes, its new value, or "" if it is absent, is written to the field. Other keys are ignored.
 */
package com.cmcc.fj12580;

import android.content.SharedPreferences;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final LoginFragment fragment;

    PreferenceChangeListener(LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        if (key.equals("mobileNumber")) {
            fragment.loginLayout.setPhoneText(sp.getString("mobileNumber", ""));
        }
    }
}
