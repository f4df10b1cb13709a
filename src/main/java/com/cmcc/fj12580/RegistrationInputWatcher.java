/*
 * Watches the registration input and toggles the soft keyboard once the text is 32 or more
 * characters long.
 */
package com.cmcc.fj12580;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

/** Toggles the soft keyboard once the input reaches 32 characters. */
class RegistrationInputWatcher implements TextWatcher {

    final RegistrationActivity activity;


    RegistrationInputWatcher(RegistrationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check runs after every change. Each edit that leaves 32 or more characters toggles
        // the keyboard again, so a 32nd and a 33rd character toggle it twice.
        if (s.toString().length() >= 32) {
            InputMethodManager imm = (InputMethodManager) this.activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // No show flags are passed, and HIDE_NOT_ALWAYS governs hiding.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Unused by this watcher; TextWatcher requires it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int before,
            int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
