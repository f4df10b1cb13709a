/*
 * Opens the detail screen for the product id captured when a coupon row was bound, via
 * MDeal.gotoShopDetail with the adapter's context and the fixed argument 2.
 */
package com.cmcc.fj12580.adapter;

import android.view.View;

import com.cmcc.fj12580.statistics.MDeal;

/**
 * 店铺详情跳转监听
 */
class ShopDetailClickListener implements View.OnClickListener{

    final CouponExpandableAdapter adapter;
    private final String productId;

    ShopDetailClickListener(CouponExpandableAdapter adapter, String productId) {
        this.adapter = adapter;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {

        MDeal.gotoShopDetail(adapter.context, 2, productId);
    }

}
