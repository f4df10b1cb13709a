/*
 * Handles the server's reply to an order submission. It fills the activity's intentBundle with
 * order details, including the chosen consignee for address-based orders, then hands the goods
 * type to the activity to move on.
 */
package com.cmcc.fj12580;

import android.content.Intent;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.OrderResult;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

import java.util.List;

class OrderSubmitCallback extends ResponseCallback {

    final SubmitOrderActivity activity;


    OrderSubmitCallback(SubmitOrderActivity activity) {
        this.activity = activity;
    }


    @SuppressWarnings("rawtypes")
    @Override
    public void onResponse(int errorCode, List list, String reason, int total) {
        // Dismissed before branching, so every path closes the loading dialog.
        LoadingDialog.dismiss();
        if (errorCode == ResultCode.SUCCESS) {
            if (list != null && list.size() > 0) {
                // Only the first element is read. It must be an OrderResult, or the cast throws.
                OrderResult orderResult = (OrderResult) list.get(0);
                // quantity and the order number are stored for every buy type.
                this.activity.intentBundle.putInt("buynumber",
                        this.activity.quantity);
                this.activity.intentBundle
                        .putString("OrderNo", orderResult.getOrderNo());
                // buyType 0 is the case where OrderSubmitDialog required a selected address.
                // selectedAddressIndex must still index addressList here, or get throws.
                if (this.activity.buyType == 0) {
                    // The consignee name, phone, address and zip code are copied under the keys
                    // the next screen reads.
                    this.activity.intentBundle
                            .putString("Consignee",
                                    this.activity.addressList.get(this.activity.selectedAddressIndex)
                                            .getConsigneeName());
                    this.activity.intentBundle
                            .putString("cophone",
                                    this.activity.addressList.get(this.activity.selectedAddressIndex)
                                            .getTelephone());
                    this.activity.intentBundle
                            .putString("coaddress",
                                    this.activity.addressList.get(this.activity.selectedAddressIndex)
                                            .getAddress());
                    this.activity.intentBundle
                            .putString("coZipcode",
                                    this.activity.addressList.get(this.activity.selectedAddressIndex)
                                            .getZipCode());
                }
                // Runs only after a successful order, before control leaves for the next step.
                MineFragment.markDataDirty();
                Intent intent = new Intent();
                // A new empty Intent is passed, and handleResult decides from goodsType what to do
                // with it.
                this.activity.handleResult(orderResult.getGoodsType(),
                        intent);
            } else {
                // A successful reply with an empty list shows the server's reason and submits
                // nothing further.
                ToastUtil.show(this.activity, reason);
            }
        } else {
            ToastUtil.show(this.activity, ResultCode.getErrorMessage(errorCode));
        }
    }
}
