package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

/**
 * Handles the result of saving
 */
class SaveResultCallback extends ResponseCallback {

    final NBulidSiteActivity activity;

    SaveResultCallback(NBulidSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int errorCode, String message, int state) {
        // An error code of 0 alone does not mean success: state must also be exactly 1,
        // otherwise the server message is shown.
        if (errorCode == ResultCode.SUCCESS) {
            if (state == 1) {
                ToastUtil.showText(activity, "保存成功");
                // Result code 11 tells the calling screen the save went through.
                activity.setResult(11);
                activity.finish();
            } else {
                ToastUtil.showText(activity, message);
            }

        } else {
            ToastUtil.showText(activity, ResultCode.getErrorMessage(errorCode));
        }
        // Dismissed on every branch so the loading dialog cannot outlive the request.
        LoadingDialog.dismiss();
    }

    /**
     * The list form of the response is ignored here.
     */
    @Override
    public void onResponse(int errorCode, List result, String message, int resultTotal) {
    }
}
