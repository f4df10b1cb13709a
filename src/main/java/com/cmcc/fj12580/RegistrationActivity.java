/*
 * Registers a user with a name, a password typed twice and, for names that look like a mobile
 * number, an SMS code. Each edit of the name runs afterTextChanged, which shows the code row when
 * PatternMch.findMch accepts the text against phonePattern and hides it otherwise. Between
 * onResume and onStop an SmsObserver watches the SMS store and fills the code field through
 * fillSmsCode. Pressing register reads the fields; validateForm checks them in a fixed order and
 * shows one toast for the first failure. submitRegister then sends the request with the code as an
 * integer.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.common.util.SmsObserver;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.PatternMch;

/**
 * 用户注册
 */
public class RegistrationActivity extends Activity implements TextWatcher,
		View.OnClickListener, SmsObserver.SmsListener {
	private ImageButton backButton;
	private TextView titleView;

	private EditText userNameEdit;
	private EditText passwordEdit;
	private EditText rePasswordEdit;
	private String userName;
	private String password;
	private String rePassword;

	private RelativeLayout smsCodeLayout;
	private EditText smsCodeEdit;

	private SmsObserver smsObserver;

	CountDownTimer countDownTimer;
	TextView sendCodeView;

	private String smsCode;

	private CheckBox agreeCheck;
	private TextView agreementView;

	private View dividerView;

	/**
	 * 用户名格式验证
	 */
	private String userNamePattern = "^[a-zA-Z0-9_]+$";
	/**
	 * 验证手机号段
	 */
	private String phonePattern = "(147|1(3[4-9]|5[012789]|8[2378]))\\d{8}";
	/**
	 * 短信类型
	 */
	private String smsType = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_activity);
		initTitleBar();
		initViews();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText("注册");
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		smsCodeLayout = (RelativeLayout) findViewById(R.id.rl_smsCode);
		dividerView = findViewById(R.id.vv_line);

		userNameEdit = (EditText) findViewById(R.id.et_userName);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		rePasswordEdit = (EditText) findViewById(R.id.et_rpassword);
		smsCodeEdit = (EditText) findViewById(R.id.et_smscode_pwd);
		sendCodeView = (TextView) findViewById(R.id.tv_sends_code);
		agreeCheck = (CheckBox) findViewById(R.id.cb_readxy);
		agreementView = (TextView) findViewById(R.id.tv_readxy);

		sendCodeView.setText(R.string.str_login_sendsms);

		userNameEdit.addTextChangedListener(this);

		sendCodeView.setOnClickListener(this);
		agreementView.setOnClickListener(this);

		findViewById(R.id.btn_register).setOnClickListener(this);
		startSmsCountDown();

		passwordEdit.addTextChangedListener(new RegistrationInputWatcher(this));
		rePasswordEdit
				.addTextChangedListener(new RegistrationInputWatcher(this));

	}

	@Override
	protected void onResume() {
		super.onResume();

		// An observer is registered on resume unless one already is, and unregistered in onStop.
		if (smsObserver == null) {
			smsObserver = new SmsObserver(new Handler(), this);
			this.getContentResolver().registerContentObserver(
					Uri.parse("content://sms/"), true, smsObserver);
			smsObserver.setListener(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		// The listener is cleared before the observer is unregistered, and the field is set to
		// null so the next onResume registers a fresh observer.
		smsObserver.clearListener();
		this.getContentResolver().unregisterContentObserver(smsObserver);
		smsObserver = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.tv_sends_code:
			userName = userNameEdit.getText().toString();
			// An empty name sends nothing; the name itself is what gets passed to sendSmsCode.
			if (userName != null && !"".equals(userName)) {
				requestSmsCode();
			}
			break;
		case R.id.tv_readxy:
			Intent intent = new Intent(this, ActionWebActivity.class);
			intent.putExtra("titlett", "阅读协议");
			// The agreement URL joins the fj.web.url system property, or a fixed default host when
			// it is unset, with the agreement page path.
			intent.putExtra("actionUrl",
					System.getProperty("fj.web.url", "http://203.0.113.10") + "/hsh12580/regAgree/index.html");
			startActivity(intent);

			break;
		case R.id.btn_register:
			userName = userNameEdit.getText().toString();
			password = passwordEdit.getText().toString();
			rePassword = rePasswordEdit.getText().toString();

			// The code is read only while its row is visible; otherwise smsCode keeps its earlier
			// value, which is null if it was never read.
			if (smsCodeLayout.getVisibility() == View.VISIBLE) {
				smsType = "2";
				smsCode = smsCodeEdit.getText().toString();
			}

			validateForm();
			break;
		default:
			break;
		}
	}

	/**
	 * 注册前验证
	 */
	private void validateForm() {
		// The checks run in this order and stop at the first failure: name present, name 4 to 16
		// characters, code present when its row shows, password present, confirmation present,
		// password 6 to 32 characters, both passwords equal, agreement ticked. For example, the
		// name abc fails the length check before any password rule runs.
		if (userName != null && !"".equals(userName)) {
			if (userName.length() >= 4 && userName.length() <= 16) {
				if (smsCodeLayout.getVisibility() == View.VISIBLE
						&& "".equals(smsCode)) {
					ToastUtil.show(this, "验证码不能为空");
					return;
				}
				if (password != null && !"".equals(password)) {
					if (rePassword != null && !"".equals(rePassword)) {
						if (password.length() >= 6 && password.length() <= 32) {
							if (password.equals(rePassword)) {
								if (agreeCheck.isChecked()) {
									submitRegister();
								} else {
									ToastUtil.show(this, "请阅读协议");
								}

							} else {

								ToastUtil.show(this, "两次密码不一致");
							}
						} else {
							ToastUtil.show(this, "密码长度为6-32位");

						}
					} else {
						ToastUtil.show(this, "确认密码不能为空");
					}
				} else {
					ToastUtil.show(this, "密码不能为空");
				}
			} else {
				ToastUtil.show(this, "用户名长度在4-11个字符之间");
			}
		} else {
			ToastUtil.show(this, "用户名不能为空");
		}
	}

	/**
	 * 提交注册信息
	 */
	private void submitRegister() {

		// parseInt throws NumberFormatException on a non-numeric or over-long code, so such a code
		// is reported to the user instead of being submitted.
		int code;
		try {
			// smsCode is still null if the code row was hidden at every register press, and 0 is
			// sent in that case.
			code = smsCode == null ? 0 : Integer.parseInt(smsCode);
		} catch (NumberFormatException e) {
			ToastUtil.show(this, "验证码格式不正确");
			return;
		}
		ApiRequests.register(RegistrationActivity.this, userName, password, "1", code,
				new RegistrationResultCallback(RegistrationActivity.this));
	}

	public void startSmsCountDown() {
		// The reference is replaced on each call; 60000 ms at 1000 ms intervals gives 60 ticks.
		countDownTimer = new SmsCountDownTimer(this, 60000, 1000);
	}

	public void cancelSmsCountDown() {
		// The null check lets onDestroy call this even when no timer was created.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelSmsCountDown();
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs again on every edit, so clearing or changing the name hides the code row
		// again.
		if (PatternMch.findMch(phonePattern, s.toString())) {
			smsCodeLayout.setVisibility(View.VISIBLE);
			dividerView.setVisibility(View.VISIBLE);
		} else {
			smsCodeLayout.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void fillSmsCode(String smsCode) {
		// Puts the code string passed by the observer into the field, where the user can still
		// edit it before registering.
		smsCodeEdit.setText(smsCode);
	}

	private void requestSmsCode() {
		// The button is disabled and its text cleared before the request, so repeated taps do not
		// send more codes; SmsSendCallback receives the result.
		sendCodeView.setEnabled(false);
		sendCodeView.setText("");
		sendCodeView.setBackgroundResource(R.drawable.sendmsg_btn);
		ApiRequests.sendSmsCode(RegistrationActivity.this, userName,
				new SmsSendCallback(RegistrationActivity.this));
	}
}
