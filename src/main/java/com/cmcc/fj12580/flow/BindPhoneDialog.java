/*
 * Popup dialog shown by QqRechargeView when no mobile number is stored. Its right-hand button
 * starts BindingPhoneActivtiy through the view's context, and the Activity argument only goes to
 * PopupDialog.
 */
package com.cmcc.fj12580.flow;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.fj12580.BindingPhoneActivtiy;
import com.cmcc.fj12580.view.PopupDialog;

/** 绑定手机号对话框   */
class BindPhoneDialog extends PopupDialog {
	final QqRechargeView rechargeView;

	BindPhoneDialog(QqRechargeView rechargeView, Activity activity) {
		super(activity);
		this.rechargeView=rechargeView;
	}

	@Override
	public void onBtnReghtListener() {
		Intent intent = new Intent(rechargeView.context,BindingPhoneActivtiy.class);
		rechargeView.context.startActivity(intent);
	}
}
