/*
 * Confirmation popup used by QqRechargeView. Pressing its right-hand button calls
 * requestRechargeInfo, which starts creating the recharge order on the server.
 */
package com.cmcc.fj12580.flow;

import android.app.Activity;

import com.cmcc.fj12580.view.PopupDialog;

/** 提交充值popupDialog  */
class ConfirmRechargeDialog extends PopupDialog {
	final QqRechargeView rechargeView;

	ConfirmRechargeDialog(QqRechargeView rechargeView, Activity activity) {
		super(activity);
		this.rechargeView=rechargeView;
	}

	@Override
	public void onBtnReghtListener() {
		rechargeView.requestRechargeInfo();
	}

}
