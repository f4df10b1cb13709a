/*
 * Handles the shop detail reply. It stores the detail on ShopDetailActivity and fills detailView
 * according to the activity's mode, starting a countdown in mode 1. Once the page is shown, it
 * queries favorite status for a logged-in user.
 */
package com.cmcc.fj12580;

import android.view.View;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.ShopDetailBean;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.PatternMch;

import java.util.List;

class ShopDetailCallback extends ResponseCallback {

    final ShopDetailActivity activity;


    ShopDetailCallback(ShopDetailActivity activity) {
        this.activity = activity;
    }


    @SuppressWarnings("rawtypes")
    @Override
    public void onResponse(int errorCode, List list, String reason, int total) {
        if (errorCode == ResultCode.SUCCESS) {
            if (list != null && list.size() > 0) {
                // shopDetail is what FavoriteClickListener and ShareClickListener later depend on.
                this.activity.shopDetail = (ShopDetailBean) list.get(0);
                // The mode is set before the detail so the view renders for that mode.
                this.activity.detailView.setMode(this.activity.mode);
                this.activity.detailView.setDetail(this.activity.shopDetail);
                if (this.activity.mode == 1) {
                    // A numeric end time starts the countdown.
                    String endTime = this.activity.shopDetail.getEndTime();
                    // The pattern requires at least one digit, so an empty string is skipped.
                    if (endTime != null && PatternMch.findMch("^[0-9]+$", endTime)) {
                        // The whole digit string becomes the countdown value; "10a" fails the
                        // pattern and starts nothing.
                        this.activity.startCountDown(Long.valueOf(endTime));
                    }
                } else {
                    // In other modes the end time is handed to the view as text, unchecked.
                    this.activity.detailView.setEndTime(this.activity.shopDetail.getEndTime());
                }
                this.activity.detailView.setVisibility(View.VISIBLE);
                // Status is only queried for a logged-in user (non-empty id), after the detail is
                // set.
                if (!Global.getInstance().getUserId().equals("")) {
                    this.activity.loadFavoriteStatus();
                }
            } else {
                ToastUtil.show(this.activity, reason);
            }
        } else {
            ToastUtil.show(this.activity, ResultCode.getErrorMessage(errorCode));
        }
        // Runs on every path with the activity's current loadingState.
        this.activity.detailView.setLoadingState(this.activity.loadingState);
        LoadingDialog.dismiss();
    }

}
