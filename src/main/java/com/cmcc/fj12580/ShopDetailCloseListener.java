/*
 * Closes the shop detail screen when its button is pressed.
 */
package com.cmcc.fj12580;

import android.view.View;

/** Simply closes the activity. */
class ShopDetailCloseListener implements View.OnClickListener {

    final ShopDetailActivity activity;


    ShopDetailCloseListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
