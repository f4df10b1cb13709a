package com.dallanex.huafubao.ui;

import android.content.DialogInterface;

/**
 * 重新查询支付结果
 */
class QueryRetryListener implements DialogInterface.OnClickListener {

	final DallanexQQActivity activity;

	QueryRetryListener(DallanexQQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Sends the pay-result query again; the button index is ignored.
		activity.queryPayResult();
	}
}
