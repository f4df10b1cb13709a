/*
 * Opens the share template for the current shop using its share URL and product name.
 */
package com.cmcc.fj12580;

import android.view.View;

import com.cmcc.fj12580.statistics.MTools;

/** Shows the share UI. */
class ShareClickListener implements View.OnClickListener {

    final ShopDetailActivity activity;


    ShareClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Reads shopDetail without a null check, so it needs a shop detail already loaded by
        // ShopDetailCallback.
        MTools.getShareStencil(this.activity, this.activity.getShareUrl(),
                this.activity.shopDetail.getProductName());
    }
}
