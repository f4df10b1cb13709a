/*
 * Popup for the order screen whose right button opens RechargeMain with a currIndex extra of 0.
 */
package com.cmcc.fj12580.busticket;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.fj12580.flow.RechargeMain;
import com.cmcc.fj12580.view.PopupDialog;

class OrderCarRechargeDialog extends PopupDialog {
    final OrderCarActivity activity;

    OrderCarRechargeDialog(OrderCarActivity orderCarActivity, Activity hostActivity) {
        super(hostActivity);
        activity = orderCarActivity;
    }

    public void onBtnReghtListener() {
        activity.startActivity(new Intent(activity, RechargeMain.class).putExtra("currIndex", 0));
    }
}
