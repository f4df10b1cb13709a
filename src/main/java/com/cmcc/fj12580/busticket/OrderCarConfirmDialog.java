package com.cmcc.fj12580.busticket;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

/**
 * Confirmation popup; the right button submits the order.
 */
class OrderCarConfirmDialog extends PopupDialog {
    final OrderCarActivity activity;

    OrderCarConfirmDialog(OrderCarActivity orderCarActivity, Activity hostActivity) {
        super(hostActivity);
        activity = orderCarActivity;
    }

    public void onBtnReghtListener() {
        activity.submitOrder();
    }
}
