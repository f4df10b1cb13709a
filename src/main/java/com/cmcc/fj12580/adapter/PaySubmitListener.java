/*
 * Handles a click on an unpaid order's submit button. A product status of 1 opens the order
 * confirm screen through the adapter; any other status only shows a toast.
 */
package com.cmcc.fj12580.adapter;

import android.view.View;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.OrderListBean;

class PaySubmitListener implements View.OnClickListener {

	final OrderAdapter adapter;

	private final OrderListBean bean;

	PaySubmitListener(OrderAdapter adapter, OrderListBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		if ( bean.getStatus() == 1 ) {
			// 商品正常 
			adapter.goToOrderConfirm(bean);
		} else {
			// 商品下架 
			ToastUtil.showToast(adapter.context, "商品已下架");
		}
	}

}
