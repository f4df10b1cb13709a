/*
 * Binds a phone number to the current user in two steps: request an SMS code, then submit the
 * number together with that code. Both clicks check that the number is non-empty and passes
 * MTools.isMsisdn before any request is made. Results come back through callback objects that
 * receive this activity. An SmsObserver on the SMS content URI fills the code field through
 * onSmsReceived; it is registered on the first onResume and released in onDestroy.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.SmsObserver;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MTools;

public class BindingPhoneActivtiy extends Activity implements View.OnClickListener,
		SmsObserver.OnSmsReceivedListener {

	private EditText phoneInput;
	private EditText codeInput;
	TextView sendCodeButton;
	private ImageButton backButton;
	private TextView titleView;
	private String smsCode;
	private SmsObserver smsObserver;
	SmsCountDownTimer countDownTimer;
	String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.binndphone_activity);
		initTitleBar();
		phoneInput = (EditText) this.findViewById(R.id.et_phone);
		codeInput = (EditText) this.findViewById(R.id.et_smscode);
		sendCodeButton = (TextView) this.findViewById(R.id.tv_sendMsgCode);
		this.findViewById(R.id.btn_bind).setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		// A 60-second countdown with one tick per second; onTick shows the whole seconds left.
		countDownTimer = new SmsCountDownTimer(60000, 1000);
		sendCodeButton.setText("发送短信");
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText("手机绑定");
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.tv_sendMsgCode:
			phone = phoneInput.getText().toString();
			if (phone == null || "".equals(phone)) {
				ToastUtil.show(this, "手机号不能为空");
				break;
			}
			// A number that fails the format check never reaches the server.
			if (!MTools.isMsisdn(phone)) {
				ToastUtil.show(this, "您输入的号码无效，请核对后输入");
				break;
			}
			sendSmsCode();
			break;
		case R.id.btn_bind:
			phone = phoneInput.getText().toString();
			smsCode = codeInput.getText().toString();
			if (phone == null || "".equals(phone)) {
				ToastUtil.show(this, "手机号码不能为空");
				break;
			}
			if (!MTools.isMsisdn(phone)) {
				ToastUtil.show(this, "您输入的号码无效，请核对后输入");
				break;
			}
			// Only the presence of the code is checked, not its length or format.
			if (smsCode == null || "".equals(smsCode)) {
				ToastUtil.show(this, "短信验证码不能为空");
				break;
			}
			submitBind();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs on every return to the screen, and the null check makes registration
		// happen once; without it each resume would add another observer.
		if (smsObserver == null) {
			smsObserver = new SmsObserver(new Handler(), this);
			getContentResolver()
					.registerContentObserver(Uri.parse("content://sms/"), true,
							smsObserver);
			smsObserver.attach(this);
		}
	}

	class SmsCountDownTimer extends CountDownTimer {

		public SmsCountDownTimer(long millisInFuture, long coundDownInterval) {
			super(millisInFuture, coundDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 42500 ms shows "42秒".
			sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
		}

		@Override
		public void onFinish() {
			// Re-enables and restores the button that sendSmsCode disabled.
			sendCodeButton.setEnabled(true);
			sendCodeButton.setText("发送短信");
			sendCodeButton.setBackgroundResource(R.drawable.send_msg_bacground);
		}

	}

	private void submitBind() {
		LoadingDialog.show(this);
		// Sends the user id from Global with the phone and smsCode values captured in onClick.
		ApiRequests.verifySmsCode(this, Global.getInstance().getUserId(), phone, smsCode,
				new BindPhoneCallback(this));
	}

	private void cancelTimer() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelTimer();
		// Relies on onResume having created smsObserver before the activity is destroyed.
		smsObserver.detach();
		getContentResolver().unregisterContentObserver(smsObserver);
	}

	private void sendSmsCode() {
		// Disabled before the request so a second tap cannot ask for another code; only the
		// timer's onFinish in this class enables it again.
		sendCodeButton.setEnabled(false);
		sendCodeButton.setBackgroundResource(R.drawable.sendmsg_btn);
		ApiRequests.sendSmsCode(this, phone, new SendSmsCallback2(this));
	}

	@Override
	public void onSmsReceived(String smspassword) {
		codeInput.setText(smspassword);
	}

}
