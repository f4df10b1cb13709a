package com.cmcc.fj12580;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.SmsObserver;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.MTools;

/**
 * 找回密码: account, mobile and SMS code, then the new password twice.
 */
public class FindPwdActivity extends Activity implements View.OnClickListener,
		SmsObserver.OnCodeListener {
	private ImageButton backButton;
	private TextView titleView;
	private EditText userNameEdit;
	private EditText phoneEdit;
	/** SMS code field; a received code is shown in clear until PasswordHideTimer masks it. */
	EditText passwordEdit;
	private EditText newPasswordEdit;
	private EditText rePasswordEdit;
	TextView sendCodeButton;
	CountDownTimer countDownTimer;
	private SmsObserver smsObserver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_pwd_activity);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(R.string.str_title_findpwd);
		backButton.setOnClickListener(this);

		userNameEdit = (EditText) findViewById(R.id.et_userName);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		passwordEdit = (EditText) findViewById(R.id.et_smscode);
		newPasswordEdit = (EditText) findViewById(R.id.et_password);
		rePasswordEdit = (EditText) findViewById(R.id.et_rpassword);
		sendCodeButton = (TextView) findViewById(R.id.tv_sendMsgCode);
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		countDownTimer = new SmsCountDownTimer(60000, 1000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (smsObserver == null) {
			smsObserver = new SmsObserver(new Handler(), this);
			getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
			smsObserver.setOnCodeListener(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		smsObserver.release();
		getContentResolver().unregisterContentObserver(smsObserver);
		smsObserver = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		countDownTimer.cancel();
	}

	@Override
	public void onClick(View v) {
		String phone = phoneEdit.getText().toString();
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.tv_sendMsgCode:
			if (MTools.isMsisdn(phone)) {
				sendCodeButton.setEnabled(false);
				sendCodeButton.setBackgroundResource(R.drawable.sendmsg_btn);
				ApiRequests.sendSmsCode(this, phone, new SendSmsCallback(this));
			} else {
				ToastUtil.show(this, "您输入的号码无效，请核对后输入");
			}
			break;
		case R.id.btn_submit:
			submit(phone);
			break;
		default:
			break;
		}
	}

	private void submit(String phone) {
		String userName = userNameEdit.getText().toString();
		String code = passwordEdit.getText().toString();
		String password = newPasswordEdit.getText().toString();
		if ("".equals(userName)) {
			ToastUtil.show(this, "用户名不能为空");
		} else if (!MTools.isMsisdn(phone)) {
			ToastUtil.show(this, "您输入的号码无效，请核对后输入");
		} else if ("".equals(code)) {
			ToastUtil.show(this, "验证码不能为空");
		} else if (password.length() < 6 || password.length() > 32) {
			ToastUtil.show(this, "密码长度为6-32位");
		} else if (!password.equals(rePasswordEdit.getText().toString())) {
			ToastUtil.show(this, "两次密码不一致");
		} else {
			LoadingDialog.show(this);
			ApiRequests.resetPassword(this, phone, userName, code, password,
					new ResetPasswordCallback(this));
		}
	}

	@Override
	public void onCodeReceived(String verifyCode) {
		passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		passwordEdit.setText(verifyCode);
		new PasswordHideTimer(this, 3000, 1000).start();
	}

	class SmsCountDownTimer extends CountDownTimer {

		SmsCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
		}

		@Override
		public void onFinish() {
			sendCodeButton.setEnabled(true);
			sendCodeButton.setBackgroundResource(R.drawable.sendmsg_normal_btn);
			sendCodeButton.setText(R.string.str_login_sendsms);
		}
	}
}
