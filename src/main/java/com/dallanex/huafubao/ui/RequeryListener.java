package com.dallanex.huafubao.ui;

import android.content.DialogInterface;

/**
 * 网络失败后重新查询支付结果
 */
class RequeryListener implements DialogInterface.OnClickListener {

	final DallanexQQActivity activity;

	RequeryListener(DallanexQQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Does the same as QueryRetryListener; this listener is the one used after a network
		// failure.
		activity.queryPayResult();
	}
}
