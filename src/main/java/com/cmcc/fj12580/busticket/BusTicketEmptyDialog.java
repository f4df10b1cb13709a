/*
 * Popup dialog bound to the bus ticket screen. Its onBtnReghtListener override is empty, so
 * pressing the right button triggers nothing here.
 */
package com.cmcc.fj12580.busticket;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

class BusTicketEmptyDialog extends PopupDialog {
    final BusTicketActivity activity;

    BusTicketEmptyDialog(BusTicketActivity busTicketActivity, Activity hostActivity) {
        super(hostActivity);
        activity = busTicketActivity;
    }

    public void onBtnReghtListener() {
    }
}
