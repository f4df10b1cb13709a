/*
 * Cancel listener that dismisses whichever dialog it receives in onCancel, on any dialog it is
 * registered with.
 */
package com.dallanex.mcharge;

import android.content.DialogInterface;

/**
 * dismisses the loading dialog when it is cancelled.
 *
 */
class LoadingCancelListener implements DialogInterface.OnCancelListener {
    final UmpLoadingActivity loadingActivity;

    LoadingCancelListener(UmpLoadingActivity loadingActivity) {
        this.loadingActivity = loadingActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
