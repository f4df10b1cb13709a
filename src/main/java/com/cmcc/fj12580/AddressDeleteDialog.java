/*
 * Confirmation popup whose right button deletes the address at the activity's unusedCount index,
 * passing both that list entry and the index to deleteAddress.
 */
package com.cmcc.fj12580;

import android.app.Activity;

import com.cmcc.fj12580.beans.AddressBean;
import com.cmcc.fj12580.view.PopupDialog;

class AddressDeleteDialog extends PopupDialog {
    final SubmitOrderActivity activity;

    AddressDeleteDialog(SubmitOrderActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onBtnReghtListener() {
        activity.deleteAddress(activity.addressList.get(activity.unusedCount), activity.unusedCount);
    }
}
