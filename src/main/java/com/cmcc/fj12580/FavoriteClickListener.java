/*
 * Click handler for the shop detail's favorite button. It adds or removes the favorite through the
 * activity, or asks the user to log in first.
 */
package com.cmcc.fj12580;

import android.view.View;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;

/** Toggles favorite add/delete if logged in; otherwise, starts the login activity. */
class FavoriteClickListener implements View.OnClickListener {

    final ShopDetailActivity activity;


    FavoriteClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // shopDetail is set only by a successful detail load, so before that a click shows only a
        // no-data toast.
        if (this.activity.shopDetail != null) {
            // An empty user id means nobody is logged in.
            if (!Global.getInstance().getUserId().equals("")) {
                // isFavorite picks the action: a favorited item sends "delete", anything else
                // sends "add".
                if (this.activity.isFavorite) {
                    this.activity.toggleFavorite("delete");
                } else {
                    this.activity.toggleFavorite("add");
                }
            } else {
                // Request code 21 returns the login result to the activity.
                MDeal.startLoginActivity(this.activity, 21);
            }
        } else {
            ToastUtil.show(this.activity, R.string.no_data);
        }
    }
}
