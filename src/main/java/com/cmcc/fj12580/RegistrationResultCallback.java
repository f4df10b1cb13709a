/*
 * Handles the server's reply to a registration request.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

/** Shows a toast and finishes the activity on success. */
class RegistrationResultCallback extends ResponseCallback {

    final RegistrationActivity activity;


    RegistrationResultCallback(RegistrationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(int errorCode, String reason, int state) {
        if (errorCode == ResultCode.SUCCESS) {
            // state 1 means the account was created. Only then does the activity close.
            if (state == 1) {
                ToastUtil.show(activity, "注册成功");
                this.activity.finish();
            } else {
                // Any other state keeps the form open and shows the server's reason.
                ToastUtil.show(activity, reason);
            }
        } else {
            ToastUtil.show(activity, ResultCode.getErrorMessage(errorCode));
        }
    }

}
