package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

/**
 * Handles the bind-phone reply; result is the transport status and state is the server's verdict.
 */
class BindPhoneCallback extends ResponseCallback {
    final BindingPhoneActivtiy activity;

    BindPhoneCallback(BindingPhoneActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int result, String resultMsg, int state) {
        // The loading dialog is dismissed first so it closes on every path, success or failure.
        LoadingDialog.dismiss();
        if (result == ResultCode.SUCCESS) {
            if (state == 1) {
                // The number is stored only when result is 0 and state is 1, so a refused bind
                // leaves the saved number unchanged.
                PreferenceStore.getInstance(activity).put("mobileNumber", activity.phone);
                ToastUtil.show(activity, "绑定成功");
                activity.finish();
            } else {
                ToastUtil.show(activity, resultMsg);
            }
        } else {
            ToastUtil.show(activity, ResultCode.getErrorMessage(result));
        }
    }
}
