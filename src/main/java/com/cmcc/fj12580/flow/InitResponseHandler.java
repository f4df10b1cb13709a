/*
 * Handles the reply to a recharge-order request for the phone recharge page. On success the first
 * returned item becomes the page's RechargeBean and payment starts, while an empty success list
 * shows a toast. The loading dialog is dismissed whatever the result code.
 */
package com.cmcc.fj12580.flow;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.RechargeBean;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class InitResponseHandler extends ResponseCallback {

    final RechargePhoneView page;

    InitResponseHandler(RechargePhoneView page) {
        this.page = page;
    }

    @Override
    public void onResponse(int responseCode, List responseData, String errorMsg, int requestCode) {
        super.onResponse(responseCode, responseData, errorMsg, requestCode);
        if (responseCode == ResultCode.SUCCESS) {
            if (responseData != null && responseData.size() > 0) {
                page.rechargeBean = (RechargeBean) responseData.get(0);
                page.startUmpPay();
            } else {
                ToastUtil.showLong(page.context, "初始化失败");
            }
        }
        LoadingDialog.dismiss();
    }

}
