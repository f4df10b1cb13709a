/*
 * Sets the shop detail's favorite star and isFavorite flag from the server's favorite-status
 * query.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

/** The result determines the star indicator for a favorite. */
class FavoriteStatusCallback extends ResponseCallback {

    final ShopDetailActivity activity;


    FavoriteStatusCallback(ShopDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Any status other than 1, including 0 or unknown values, is treated as not favorited.
     */
    @Override
    public void onResponse(int errorCode, String reason, int status) {
        if (errorCode == ResultCode.SUCCESS) {
            if (status == 1) {
                // isFavorite is set alongside the icon because FavoriteClickListener reads it to
                // choose add or delete.
                this.activity.isFavorite = true;
                this.activity.favoriteIcon
                        .setImageResource(R.drawable.favoritestar_checked_ico);
            } else {
                this.activity.isFavorite = false;
                this.activity.favoriteIcon.setImageResource(R.drawable.favoritestar_ico);
            }
        } else {
            // On failure, both the flag and the icon keep their previous values.
            ToastUtil.show(this.activity, ResultCode.getErrorMessage(errorCode));
        }
    }

}
