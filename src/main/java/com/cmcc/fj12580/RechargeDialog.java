/*
 * Popup whose right button opens the recharge screen with its first tab selected.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.fj12580.flow.RechargeMain;
import com.cmcc.fj12580.view.PopupDialog;

class RechargeDialog extends PopupDialog {

    final SubmitOrderActivity activity;


    RechargeDialog(SubmitOrderActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public void onBtnReghtListener() {
        // currIndex 0 selects the first tab. The order screen stays open underneath.
        this.activity.startActivity(new Intent(this.activity,
                RechargeMain.class).putExtra("currIndex", 0));
    }

}
