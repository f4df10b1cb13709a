package com.cmcc.fj12580;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the "LogoService" broadcast that LoginService sends when its automatic login ends.
 */
class LogoReceiver extends BroadcastReceiver {
    final LoginFragment fragment;

    LogoReceiver(LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast delivered here refreshes the state; the intent itself isn't read.
        fragment.refreshLoginState();
    }
}
