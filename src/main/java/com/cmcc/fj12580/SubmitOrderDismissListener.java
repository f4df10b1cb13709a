/*
 * Dialog button listener for the order screen that takes no action of its own.
 */
package com.cmcc.fj12580;

import android.content.DialogInterface;

class SubmitOrderDismissListener implements DialogInterface.OnClickListener {

    final SubmitOrderActivity activity;


    SubmitOrderDismissListener(SubmitOrderActivity activity) {
        this.activity = activity;
    }


    /**
     * Empty, so pressing the button only lets the dialog close.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
