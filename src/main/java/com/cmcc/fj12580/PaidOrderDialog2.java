/*
 * Popup whose right button opens the paid-orders screen and closes the order screen.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.fj12580.view.PopupDialog;

class PaidOrderDialog2 extends PopupDialog {

    final SubmitOrderActivity activity;


    PaidOrderDialog2(SubmitOrderActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public void onBtnReghtListener() {
        Intent intent = new Intent(this.activity, PaidOrderActivity.class);
        this.activity.startActivity(intent);
        // Finishing after startActivity removes the order screen, so back does not return to it.
        this.activity.finish();
    }
}
