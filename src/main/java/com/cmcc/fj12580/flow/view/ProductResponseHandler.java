/*
 * Callback for the product-detail request made by BestNetProductsView: on success with a non-empty
 * result, it takes the first item as a BestProduct, caches it as JSON in preferences under its
 * deal_id (the key onItemClick reads), and opens its detail screen through the view. Failures and
 * empty results show the server message.
 */
package com.cmcc.fj12580.flow.view;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.flow.bean.BestProduct;
import com.cmcc.fj12580.flow.util.PrefsUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

/**
 * @ClassName: ProductResponseHandler
 */
class ProductResponseHandler extends ResponseCallback {
    final BestNetProductsView outerView;

    ProductResponseHandler(BestNetProductsView bestNetProductsView) {
        this.outerView = bestNetProductsView;
    }

    @Override
    public void onResponse(int errorCode, List result, String message, int type) {
        if (errorCode == ResultCode.SUCCESS) {
            if (result != null && result.size() > 0) {
                BestProduct product = (BestProduct) result.get(0);
                // A returned product that still lacks a description is neither cached nor opened,
                // and no message is shown.
                if (!TextUtils.isEmpty(product.deal_id_desc)) {
                    String productStr = JSONObject.toJSONString(product);
                    PrefsUtil.putString(outerView.context, product.deal_id + "", productStr);
                    outerView.openProductDetail(product);
                }
            } else {
                ToastUtil.show(outerView.context, message);
            }
        } else {
            ToastUtil.show(outerView.context, message);
        }
        // Runs on every branch, closing the dialog shown by requestProductDetail.
        LoadingDialog.dismiss();
    }
}
