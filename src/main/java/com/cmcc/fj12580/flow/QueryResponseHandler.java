/*
 * Response callback bound to a recharge page that hands each reply straight to the base
 * ResponseCallback handling.
 */
package com.cmcc.fj12580.flow;

import com.cmcc.fj12580.net.ResponseCallback;

import java.util.List;

class QueryResponseHandler extends ResponseCallback {

    final RechargePhoneView page;

    QueryResponseHandler(RechargePhoneView page) {
        this.page = page;
    }

    @Override
    public void onResponse(int responseCode, List responseData, String errorMsg, int requestCode) {
        super.onResponse(responseCode, responseData, errorMsg, requestCode);
    }

}
