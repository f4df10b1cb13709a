package com.dallanex.huafubao.ui;

import android.view.View;

/**
 * 确认支付：取本单的计费短信
 */
class PayClickListener implements View.OnClickListener {

	final DallanexQQActivity activity;

	PayClickListener(DallanexQQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Every tap starts a new query, since this listener keeps no state.
		DallanexQQActivity.queryR5Order(activity);
	}
}
