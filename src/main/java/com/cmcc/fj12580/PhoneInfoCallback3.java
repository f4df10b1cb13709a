/*
 * Stores the phone information returned by the server on SubmitOrderActivity for later use in the
 * order flow.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.PhoneInfo;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

import java.util.List;

class PhoneInfoCallback3 extends ResponseCallback {

    final SubmitOrderActivity activity;


    PhoneInfoCallback3(SubmitOrderActivity activity) {
        this.activity = activity;
    }


    @SuppressWarnings("rawtypes")
    @Override
    public void onResponse(int errorCode, List list, String reason, int total) {
        if (errorCode == ResultCode.SUCCESS) {
            if (list != null && list.size() > 0) {
                // Only the first element is kept, and it must be a PhoneInfo.
                this.activity.phoneInfo = (PhoneInfo) list.get(0);
            } else {
                // An empty successful reply leaves phoneInfo at its previous value and shows the
                // reason.
                ToastUtil.show(this.activity, reason);
            }
        } else {
            ToastUtil.show(this.activity, ResultCode.getErrorMessage(errorCode));
        }
        // Dismissed on every path.
        LoadingDialog.dismiss();
    }
}
