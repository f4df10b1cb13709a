/*
 * Forwards a tap on a child row's store link to the owning adapter's CouponSelectListener, passing
 * the store id captured when that row was bound.
 */
package com.cmcc.fj12580.adapter;

import android.view.View;

/**
 * 优惠券店铺跳转
 */
class CouponStoreClickListener implements View.OnClickListener{

    final CouponExpandableAdapter adapter;
    private final String storeId;

    CouponStoreClickListener(CouponExpandableAdapter adapter, String storeId) {
        this.adapter = adapter;
        this.storeId = storeId;
    }

    @Override
    public void onClick(View v) {

        adapter.listener.onSelect(storeId);
    }

}
