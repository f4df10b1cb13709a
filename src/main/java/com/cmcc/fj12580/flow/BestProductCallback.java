/*
 * Handles the recommended-products response. On success with data, it wraps the list in a
 * ProductResponse, caches it as JSON in prefs, and sets the saved flag that loadData checks before
 * choosing the cached path. It then hands the result to applyBestProducts. An error code shows a
 * toast instead.
 */
package com.cmcc.fj12580.flow;

import com.alibaba.fastjson.JSONObject;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.flow.network.PrefsUtils;
import com.cmcc.fj12580.flow.network.ProductResponse;
import com.cmcc.fj12580.flow.util.AppSettings;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class BestProductCallback extends ResponseCallback{
    final RechargeFlowView owner;

    BestProductCallback(RechargeFlowView rechargeFlowView){
        owner = rechargeFlowView;
    }

    @Override
    public void onResponse(int code, List data, String message, int headerType) {
        if(code == ResultCode.SUCCESS){
            if(data != null && data.size() > 0){
                ProductResponse productResponse = new ProductResponse();
                productResponse.result.items.clear();
                productResponse.result.items.addAll(data);

                // The JSON is stored under best_ProductRes, the same key onRequest reads back, so
                // the cached path in loadData rebuilds this same object.
                final String _jsontxt = JSONObject.toJSONString(productResponse);
                PrefsUtils.putString(owner.context, "best_ProductRes", _jsontxt);
                PrefsUtils.putBoolean(owner.context, AppSettings.SAVE_INFO_BEST_FLAG,true);
                owner.applyBestProducts(productResponse);
            }
        }else{
            ToastUtil.show(owner.context, ResultCode.getErrorMessage(code));
        }
        // The dialog is dismissed for every outcome, including success with an empty list, which
        // stores nothing and shows no toast.
        LoadingDialog.dismiss();
    }
}
