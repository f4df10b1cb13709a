/*
 * Confirmation popup for placing an order. Its right button submits the order with the selected
 * address id, or with null when no address is needed.
 */
package com.cmcc.fj12580;

import android.app.Activity;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.view.PopupDialog;

class OrderSubmitDialog extends PopupDialog {

    final SubmitOrderActivity activity;


    OrderSubmitDialog(SubmitOrderActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public void onBtnReghtListener() {
        // buyType 0 requires a delivery address. An index of -1 means none is selected, so only a
        // toast is shown.
        if (this.activity.buyType == 0) {
            if (this.activity.selectedAddressIndex != -1) {
                this.activity.submitOrder(this.activity.addressList
                        .get(this.activity.selectedAddressIndex)
                        .getId());
            } else {
                ToastUtil.show(this.activity, R.string.no_address);
            }
        } else {
            // Other buy types submit without an address id.
            this.activity.submitOrder(null);
        }
    }

}
