/*
 * Confirmation popup whose right button closes the web activity; the back-button listener opens
 * it.
 */
package com.cmcc.fj12580;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

class ExitDialog extends PopupDialog {
    final ActionWebActivity activity;

    ExitDialog(ActionWebActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onBtnReghtListener() {
        activity.finish();
    }
}
