/*
 * Handles the QR action menu. Each click closes the popup, copies brandId and mobileNumber from
 * PreferenceStore into the shared bundle as brandId and phoneNum, and attaches the bundle to a new
 * Intent. qr_login opens LoginActivity for a result with request code 2001, and qr_sms opens
 * WapActivity.
 */
package com.cmcc.fj12580.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.LoginActivity;
import com.cmcc.fj12580.R;
import com.renverix.barcode.wap.WapActivity;

class PopupQRActionClickListener implements OnClickListener {
	final PopupQRAction	action;

	PopupQRActionClickListener(PopupQRAction action){
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		action.popupWindow.dismiss();
		// The bundle is written in place, so these keys stay in action.bundle after the click.
		action.bundle.putString("brandId", PreferenceStore.getInstance(action.context)
				.getString("brandId"));
		action.bundle.putString("phoneNum", PreferenceStore.getInstance(action.context)
				.getString("mobileNumber"));
		System.out.println("=======================" + action.bundle.getString("website"));
		Intent intent = new Intent();
		intent.putExtras(action.bundle);
		switch (v.getId()) {
		case R.id.qr_login:
			intent.setClass(action.context, LoginActivity.class);
			action.context.startActivityForResult(intent, 2001);// 登录界面
			break;

		case R.id.qr_sms:
			intent.setClass(action.context, WapActivity.class);
			action.context.startActivity(intent);
			break;
		}
	}

}
