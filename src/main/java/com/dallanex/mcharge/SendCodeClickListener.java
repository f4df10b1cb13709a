/*
 * Click listener that, when PayActivity allows it, validates the typed phone number and asks the
 * activity to request a verification code.
 */
package com.dallanex.mcharge;

import android.view.View;

/**
 * 获得验证码事件监听器
 * 
 * 
 */
 class SendCodeClickListener implements android.view.View.OnClickListener{

	 final PayActivity payActivity;

	SendCodeClickListener(PayActivity payActivity){
		this.payActivity=payActivity;
	}
	
	@Override
	public void onClick(View view) {
		
		if(!payActivity.canSendCode){
			DialogUtil.showAlert(payActivity, "提示", "同一笔交易一分钟内只能获取一次验证码");
			return ;
		}
		
		//校验手机号
		boolean flag = InputValidator.checkPhone(payActivity,payActivity.phoneEdit.getText()
				.toString().replaceAll(" ", ""));
		// The number is checked with spaces removed (for example "138 0000 0000" as
		// "13800000000"), and the same stripped text goes to requestVerifyCode; if the check
		// fails, nothing is requested.
		if(!flag)
			return;
		//获取验证码任务
		payActivity.requestVerifyCode(payActivity.orderNo, payActivity.phoneEdit.getText()
				.toString().replaceAll(" ", ""), payActivity.payInfo);
	}
}
