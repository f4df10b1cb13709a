/*
 * Applies the result of a favorite add or delete: it flips the star and the isFavorite flag and
 * shows a toast.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

/** Toggles the star indicator for a favorite. */
class FavoriteToggleCallback extends ResponseCallback {

    final ShopDetailActivity activity;


    FavoriteToggleCallback(ShopDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(int errorCode, String reason, int state) {
        // Dismissed first, so every return path closes the loading dialog.
        LoadingDialog.dismiss();
        if (errorCode == ResultCode.SUCCESS) {
            // state 1 means the server accepted the change.
            if (state == 1) {
                // The new state is derived by inverting the local flag, not from which request was
                // sent. If isFavorite was true, it becomes false with the plain star, and the
                // reverse.
                if (this.activity.isFavorite) {
                    this.activity.favoriteIcon.setImageResource(R.drawable.favoritestar_ico);
                    this.activity.isFavorite = false;
                    ToastUtil.show(this.activity, "取消收藏");
                } else {
                    this.activity.favoriteIcon
                            .setImageResource(R.drawable.favoritestar_checked_ico);
                    this.activity.isFavorite = true;
                    ToastUtil.show(this.activity, "收藏成功");
                }
                // Runs only after an accepted change.
                MineFragment.markFavoriteDirty();
            } else {
                // A rejected change leaves the flag and icon untouched and shows the server's
                // reason.
                ToastUtil.show(this.activity, reason);
            }
        } else {
            ToastUtil.show(this.activity, ResultCode.getErrorMessage(errorCode));
        }
    }
}
