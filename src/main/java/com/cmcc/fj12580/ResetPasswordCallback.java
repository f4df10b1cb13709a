/*
 * Handles the server's reply to a password reset. On success it shows a toast and closes
 * FindPwdActivity; otherwise it shows the reason or error text.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

/** Displays an error message or closes the activity on success. */
class ResetPasswordCallback extends ResponseCallback {

    final FindPwdActivity activity;


    ResetPasswordCallback(FindPwdActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(int errorCode, String reason, int status) {
        // The base class's handling runs before this class's own.
        super.onResponse(errorCode, reason, status);
        // Dismissed before branching, so every path closes the loading dialog.
        LoadingDialog.dismiss();
        if (errorCode == ResultCode.SUCCESS) {
            // Only state 1 counts as a completed reset; any other state keeps the screen open.
            if (status == 1) {
                ToastUtil.show(this.activity, "重置成功");
                this.activity.finish();
            } else {
                ToastUtil.show(this.activity, reason);
            }
        } else {
            ToastUtil.show(this.activity, ResultCode.getErrorMessage(errorCode));
        }
    }

}
