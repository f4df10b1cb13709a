package com.dallanex.mcharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

/**
 * 话费充值首页：输入或从通讯录选择充值号码，确认后进入加载页；可查看充值记录
 */
public class MobileChargeActivity extends Activity {

	/** 商户传入的本机号码 */
	static String phoneNumber = "";

	EditText phoneNumberInput;

	private String provinceCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉窗口标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		// The static number is overwritten only when the caller supplies one, so a number from an
		// earlier launch survives.
		if (intent.hasExtra("phoneNum")) {
			phoneNumber = intent.getStringExtra("phoneNum");
		}
		// This may be null; it is forwarded to the loading page only when present.
		provinceCode = intent.getStringExtra("provinceCode");
		RechargePage page = new RechargePage(this);
		setContentView(page.createContentView());
		page.setDescription("1、充值金额以支付页显示为准，使用信用卡支付。_n2、充值成功后一般10分钟内到帐。");
		phoneNumberInput = (EditText) findViewById(7);
		// Only a number that passes validation is prefilled; otherwise the field stays empty.
		if (CommonUtil.isValidPhone(phoneNumber)) {
			phoneNumberInput.setText(phoneNumber);
		}
		findViewById(24).setOnClickListener(new CloseActivityListener(this));
		findViewById(1).setOnClickListener(new ChargeRecordClickListener(this));
		findViewById(85).setOnClickListener(new ChargeConfirmClickListener(this));
		findViewById(3).setOnClickListener(new ContactPickListener(this));
		// A result extra of "success" shows the accepted notice as soon as the page opens.
		if ("success".equals(intent.getStringExtra("result"))) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("充值已受理，请留意到帐短信。")
					.setPositiveButton("确定", new DialogDismissListener(this)).show();
		}
	}

	/** 号码确认后进入加载页 */
	final void onPhoneNumberConfirmed(String phone) {
		Intent intent = new Intent(this, UmpLoadingActivity.class);
		intent.putExtra("phoneNum", phone);
		if (provinceCode != null) {
			intent.putExtra("provinceCode", provinceCode);
		}
		startActivity(intent);
	}

	final boolean hasChargeRecords() {
		return ChargeRecordDatabase.getInstance(this).hasRecords();
	}

	final void pickContact() {
		// onActivityResult does not check the request code, so any OK result with a data Uri is
		// treated as a contact pick.
		startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
	}

	/**
	 * 通讯录回调：取所选号码的后11位数字
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		Uri uri = data.getData();
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		String number = "";
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				// data1 is the phone number column of the picked contact row.
				number = cursor.getString(cursor.getColumnIndex("data1"));
			}
			cursor.close();
		}
		// Everything except digits is stripped. For example, "+86 138-0013-8000" becomes
		// 8613800138000, and the last 11 digits, 13800138000, are kept.
		number = number == null ? "" : number.replaceAll("[^0-9]", "");
		if (number.length() > 11) {
			number = number.substring(number.length() - 11);
		}
		phoneNumberInput.setText(number);
		// The cursor moves to the end so further typing appends.
		phoneNumberInput.setSelection(phoneNumberInput.getText().length());
	}
}
