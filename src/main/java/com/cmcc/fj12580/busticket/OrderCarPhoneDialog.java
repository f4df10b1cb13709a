/*
 * Popup holding a phone number field for the order screen. Its right button passes the trimmed
 * input to verifyPhoneNum only when it has exactly 11 characters.
 */
package com.cmcc.fj12580.busticket;

import android.app.Activity;
import android.widget.EditText;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.view.PopupViewDialog;

class OrderCarPhoneDialog extends PopupViewDialog {
	final OrderCarActivity activity;
	private final EditText phoneInput;
	private final Activity dialogActivity;

	OrderCarPhoneDialog(OrderCarActivity orderCarActivity, Activity hostActivity, EditText phoneInput,
			Activity dialogActivity) {
		super(hostActivity);
		this.activity = orderCarActivity;
		this.phoneInput = phoneInput;
		this.dialogActivity = dialogActivity;
	}

	public void onBtnReghtListener() {
		String phone = this.phoneInput.getText().toString().trim();
		// Any other length, for example a 10-digit entry, shows the phone input dialog again and
		// raises a centered toast on dialogActivity.
		if ((phone == null) || (phone.length() != 11)) {
			this.activity.phoneInputDialog.showPop(this.activity.titleView);
			ToastUtil.showCentered(this.dialogActivity, "请输入正确的星河通信的手机号码");
		} else {
			this.activity.verifyPhoneNum(phone);
		}
	}
}
