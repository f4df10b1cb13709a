/*
 * Appends the setting entries returned by the server to SettingActivity's list and redraws it.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

import java.util.List;

class SettingListCallback extends ResponseCallback {

    final SettingActivity activity;


    SettingListCallback(SettingActivity activity) {
        this.activity = activity;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(int resultCode, @SuppressWarnings("rawtypes") List objs,
            String message, int state) {
        if (resultCode == ResultCode.SUCCESS) {
            // An empty successful reply adds nothing and shows no message.
            if (objs != null && objs.size() > 0) {
                this.activity.settingList.addAll(objs);
                this.activity.settingAdapter.notifyDataSetChanged();
            }
        } else {
            // This callback uses showMessage rather than show for errors.
            ToastUtil.showMessage(this.activity, ResultCode.getErrorMessage(resultCode));
        }
        // Dismissed on every path.
        LoadingDialog.dismiss();
    }
}
