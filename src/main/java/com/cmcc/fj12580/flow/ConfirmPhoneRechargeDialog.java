package com.cmcc.fj12580.flow;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

/** 确认话费充值popupDialog：确定则创建充值订单，取消则按活动状态提示退款说明 */
class ConfirmPhoneRechargeDialog extends PopupDialog {

	final RechargePhoneView page;

	ConfirmPhoneRechargeDialog(RechargePhoneView page, Activity activity) {
		super(activity);
		this.page = page;
		setCancelListener(new ActivityStateListener(page));
	}

	@Override
	public void onBtnReghtListener() {
		// The right button confirms. The order request starts only here, never on cancel.
		page.requestRecharge();
	}

}
