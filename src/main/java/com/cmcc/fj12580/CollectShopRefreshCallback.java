/*
 * Handles the delete reply: it closes the loading dialog, then removes the item when the result is
 * success and state is 1; otherwise it toasts the server message or the mapped error text.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class CollectShopRefreshCallback extends ResponseCallback {
    final CollectShopActivity activity;

    CollectShopRefreshCallback(CollectShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int result, String resultMsg, int state) {
        super.onResponse(result, resultMsg, state);
        LoadingDialog.dismiss();
        if(result == ResultCode.SUCCESS) {
            if(state == 1){
                activity.removeItem();
            } else
                ToastUtil.show(activity, resultMsg);
        } else
            ToastUtil.show(activity, ResultCode.getErrorMessage(result));
    }
}
