/*
 * Confirmation popup whose right button deletes the collected product at the activity's
 * deletePosition, which the long-click listener sets before showing this popup.
 */
package com.cmcc.fj12580;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

class CollectShopDeleteDialog extends PopupDialog {
    final CollectShopActivity activity;

    CollectShopDeleteDialog(CollectShopActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onBtnReghtListener() {
        activity.deleteCollection(activity.collections
                .get(activity.deletePosition).getProductId());
    }
}
