package com.cmcc.fj12580.busticket;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

/**
 * Informational popup whose right button does nothing.
 */
class OrderCarEmptyDialog extends PopupDialog {
    final OrderCarActivity activity;

    OrderCarEmptyDialog(OrderCarActivity orderCarActivity, Activity hostActivity) {
        super(hostActivity);
        activity = orderCarActivity;
    }

    public void onBtnReghtListener() {
    }
}
