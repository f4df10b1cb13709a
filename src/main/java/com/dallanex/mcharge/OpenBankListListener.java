/*
 * Click listener that starts SupportedBankActivity from the held PayActivity through an explicit
 * Intent on every click.
 */
package com.dallanex.mcharge;

import android.content.Intent;
import android.view.View;

/**
 * 查看开通的银行列表监听器
 * 
 * 
 */
 class OpenBankListListener implements android.view.View.OnClickListener{
	 final PayActivity payActivity;
	OpenBankListListener(PayActivity payActivity){
		this.payActivity=payActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(payActivity,SupportedBankActivity.class);
		payActivity.startActivity(intent);
	}

}
