package com.cmcc.fj12580;

import android.view.View;

/**
 * The product row of an order detail opens the product.
 */
class OrderDetailClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	OrderDetailClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Whichever view was tapped, the product of the shown order opens.
		activity.goShopDetail();
	}
}
