/*
 * Popup dialog bound to the bus ticket screen. Its onBtnReghtListener override is empty, so the
 * right button adds no action of its own.
 */
package com.cmcc.fj12580.busticket;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

class BusTicketDialog extends PopupDialog {
    final BusTicketActivity activity;

    BusTicketDialog(BusTicketActivity busTicketActivity, Activity hostActivity) {
        super(hostActivity);
        activity = busTicketActivity;
    }

    public void onBtnReghtListener() {
    }
}
