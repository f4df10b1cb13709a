/*
 * Dialog button listener for MainActivity whose click does nothing beyond what the dialog does
 * itself.
 */
package com.cmcc.fj12580;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
