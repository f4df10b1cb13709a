/*
 * Handles the current-package response. On success with data, it appends the packages to the
 * view's userProducts and calls refreshCurrentProduct to update the tabs and the usage figures. An
 * error code shows a toast.
 */
package com.cmcc.fj12580.flow;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class UserProductCallback extends ResponseCallback{
    final RechargeFlowView owner;

    UserProductCallback(RechargeFlowView rechargeFlowView){
        owner = rechargeFlowView;
    }

    @Override
    public void onResponse(int code, List data, String message, int headerType) {
        if(code == ResultCode.SUCCESS){
            if(data != null && data.size() > 0){
                // This appends rather than replaces, so packages from earlier responses stay in
                // the list.
                owner.userProducts.addAll(data);
                owner.refreshCurrentProduct();
            }
        }else{
            ToastUtil.show(owner.context, ResultCode.getErrorMessage(code));
        }
        LoadingDialog.dismiss();
    }
}
