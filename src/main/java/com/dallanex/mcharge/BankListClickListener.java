package com.dallanex.mcharge;

import android.app.Activity;
import android.view.View;

/**
 * 支持银行列表的返回：关闭列表页
 */
class BankListClickListener implements View.OnClickListener {
	final RechargePage page;

	BankListClickListener(RechargePage page) {
		this.page = page;
	}

	/**
	 * context2 must be an Activity, otherwise the cast throws.
	 */
	@Override
	public void onClick(View v) {
		((Activity) page.context2).finish();
	}
}
