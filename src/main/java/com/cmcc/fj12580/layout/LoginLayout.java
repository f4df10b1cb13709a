/*
 * Drives a phone-number login form that switches between a service-password mode and an SMS-code
 * mode through a radio group. setCallback must run first, because it calls initViews, which
 * inflates the layout and looks up every view the other methods use. The login button checks the
 * phone number and the second field, then passes them to ApiRequests.login with a
 * LoginResponseCallback. In SMS mode the forgot-password view becomes a send-code button. Its
 * enabled state follows smsState and the 60-second SmsCountDownTimer, and switching modes resets
 * both.
 */
package com.cmcc.fj12580.layout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.CodeEncoder;
import com.cmcc.fj12580.FindPwdActivity;
import com.cmcc.fj12580.LoginFragment;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.SessionIdBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.MTools;
import com.cmcc.fj12580.view.FNEditText;

public class LoginLayout extends LinearLayout implements View.OnClickListener, TextWatcher, RadioGroup.OnCheckedChangeListener
{
	LoginFragment callback;
	Activity	  activity;

	private View rootView;

	private FNEditText	phoneEdit;

	EditText pwdEdit;

	private Button loginButton;

	private String phoneText;

	private String pwdText;

	private TextView forgetPwdView;

	private RadioGroup loginTypeGroup;

	private RadioButton serviceRadio, smsRadio;

	public static final String TYPE_SMS_CODE      = "2";
	public static final String TYPE_SERVICE_PWD   = "4";
	private TextView		   loginPwdLabel;
	/**
	 * Only ever assigned TYPE_SERVICE_PWD or TYPE_SMS_CODE, the constant objects themselves, so
	 * the == comparisons against those constants match by reference.
	 */
	private String			   loginType;
	private final int		   serviceTypeIndex   = 0;
	private final int		   smsTypeIndex       = 1;
	private String			   savedPassword;
	private SessionIdBean	   sessionBean;
	private Dialog			   loadingDialog;

	SmsCountDownTimer smsTimer;
	/**
	 * 0 means the send-code button may be used. 1 means a code was requested; it stays 1 until the
	 * countdown finishes or the mode is switched.
	 */
	int				  smsState;

	public LoginLayout(Context context)
	{
		super(context);
	}

	public LoginLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * The layout has no child views until this runs, so every other method depends on it having
	 * been called.
	 */
	public void setCallback(LoginFragment callback)
	{
		this.callback = callback;
		initViews();
	}

	/**
	 * Requires the view's context to be an Activity because of the cast below. The activity is
	 * used for strings, toasts, starting activities and the input method service.
	 */
	public void initViews()
	{
		// The contextual activity
		activity = (Activity) getContext();
		loginType = TYPE_SERVICE_PWD;

		// attachToRoot is true, so the inflated views become children of this layout and the
		// findViewById calls below search them.
		rootView = LayoutInflater.from(activity).inflate(R.layout.login_layout, this, true);

		loginPwdLabel = (TextView) rootView.findViewById(R.id.tv_login_pwd);

		phoneEdit = (FNEditText) rootView.findViewById(R.id.et_login_phones);
		phoneEdit.attachedHint(rootView.findViewById(R.id.btnClearCount));

		pwdEdit = (EditText) rootView.findViewById(R.id.et_login_pwd);

		forgetPwdView = (TextView) rootView.findViewById(R.id.tv_forgrt_password);

		loginButton = (Button) rootView.findViewById(R.id.bb_login);

		pwdEdit.addTextChangedListener(this);
		forgetPwdView.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		loginTypeGroup = (RadioGroup) rootView.findViewById(R.id.rg_login_type);
		serviceRadio = (RadioButton) rootView.findViewById(R.id.rbn_service);
		smsRadio = (RadioButton) rootView.findViewById(R.id.rbn_smscode);

		serviceRadio.setText(activity.getString(R.string.str_login_left));
		smsRadio.setText(activity.getString(R.string.str_login_right));
		loginTypeGroup.setOnCheckedChangeListener(this);

		// Sets the initial service-password label, clears the field and styles the forgot view as
		// a plain icon.
		showServicePwdMode();
		// 60000 ms in total with a 1000 ms interval; each tick shows the whole seconds left, so
		// 59999 ms remaining is shown as 59.
		smsTimer = new SmsCountDownTimer(60000, 1000);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_forgrt_password:
				// In service mode the view opens FindPwdActivity; in SMS mode the same view sends
				// a verification code.
				if (loginType == TYPE_SERVICE_PWD)
				{
					Intent intent = new Intent(activity, FindPwdActivity.class);
					activity.startActivity(intent);
				} else if (loginType == TYPE_SMS_CODE)
				{
					requestSmsCode();
				}
				break;
			case R.id.bb_login:
				phoneText = phoneEdit.getText().toString();
				pwdText = pwdEdit.getText().toString();
				// Checks run in order: non-empty phone, MTools.isMsisdn format, then non-empty
				// second field. Each failure shows its own toast and stops, so doLogin runs only
				// with both fields filled.
				if (phoneText != null && !"".equals(phoneText)) {
					if (MTools.isMsisdn(phoneText))
					{
						if (pwdText != null && !"".equals(pwdText))
						{
							doLogin(phoneText, pwdText, loginType);
						} else
						{
							// The empty-field message names either the service password or the SMS
							// code, depending on the current mode.
							if(loginType.equals(TYPE_SERVICE_PWD)){//服务密码
								ToastUtil.show(activity, "请输入服务密码");
							}else{
								ToastUtil.show(activity, "请输入短信验证码");
							}
						}
					} else
					{
						ToastUtil.show(activity, "您输入的号码无效，请核对后输入");
					}
				} else
				{
					ToastUtil.show(activity, "请输入手机号");
				}
				break;
			default:
				break;
		}
	}

	public void setPasswordText(String text) {
		pwdEdit.setText(text);
	}

	/**
	 * phone must be non-null, because its length is used to place the cursor after the last
	 * character.
	 */
	public void setPhoneText(String phone) {
		phoneEdit.setText(phone);
		// 把光标移到最后
		phoneEdit.setSelection(phone.length());
	}

	public void showServicePwdMode()
	{
		loginType = TYPE_SERVICE_PWD;
		loginPwdLabel.setText(R.string.str_login_servicepwd);
		// Clearing the field on each mode change keeps text typed for one mode from carrying over
		// into the other.
		pwdEdit.setText("");
		updateForgetButton();
	}

	public void showSmsMode()
	{
		loginType = TYPE_SMS_CODE;
		loginPwdLabel.setText(R.string.str_login_smscode);
		pwdEdit.setText("");
		updateForgetButton();
	}

	public void focusPhone()
	{
		phoneEdit.requestFocus();
	}

	/**
	 * In SMS mode, smsState 0 gives an enabled send-code button; any other value gives a disabled
	 * one whose text is left to the countdown ticks. In service mode the view becomes an enabled
	 * icon with no text.
	 */
	private void updateForgetButton()
	{
		if (loginType == TYPE_SMS_CODE)
		{
			if (smsState == 0)
			{
				forgetPwdView.setEnabled(true);
				forgetPwdView.setBackgroundResource(R.drawable.send_msg_bacground);
				forgetPwdView.setText(activity.getString(R.string.str_login_sendsms));
			} else
			{
				forgetPwdView.setEnabled(false);
				forgetPwdView.setBackgroundResource(R.drawable.sendmsg_btn);
			}
		} else
		{
			forgetPwdView.setBackgroundResource(R.drawable.forget_password_ico);
			forgetPwdView.setText("");
			forgetPwdView.setEnabled(true);
		}
	}

	/**
	 * Shows the field in plain text and keeps the value in savedPassword; the value is written
	 * into the field only in SMS mode.
	 */
	public void showPasswordVisible(String password)
	{
		savedPassword = password;
		pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);

		if (loginType == TYPE_SMS_CODE)
		{
			pwdEdit.setText(password);
		}
	}

	public void hidePassword()
	{
		pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	/**
	 * Login via the responses server.
	 * 
	 * @param phoneNumber
	 *            The login phoneNumber(required)
	 * @param password
	 *            The login password (required)
	 * @param type
	 *            The login type (required)
	 */
	private void doLogin(String phoneNumber, String password, String type )
	{
		// The loginType field, not the type argument, goes into the request. type, the phone
		// number and the password go to LoginResponseCallback, which handles the reply.
		ApiRequests.login(this.activity, phoneNumber, password, loginType, new LoginResponseCallback(this,phoneNumber,type, password));
	}

	/**
	 * If CodeEncoder.encode throws, the stack trace is printed and an empty string is stored under
	 * "CodeDataM" instead.
	 */
	final void saveCodeData(String phoneNumber)
	{
		String code = "";
		try
		{
			code = CodeEncoder.encode(phoneNumber, activity.getString(R.string.hint_money));
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		PreferenceStore.getInstance(activity).save("CodeDataM", code);

	}

	@Override
	public void afterTextChanged(Editable s)
	{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Runs on every change while the field holds 6 or more characters, toggling the soft
		// keyboard each time.
		if (s.toString().length() >= 6)
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);

	}

	/**
	 * Creates a new dialog on each call and replaces the previous reference; any exception from
	 * show() is ignored.
	 */
	public void showLoading()
	{
		loadingDialog = LoadingDialog.create(getContext(), "正在登录中....");
		try
		{
			loadingDialog.show();
		} catch (Exception e)
		{

		}
	}

	/**
	 * Dismisses the dialog last created by showLoading. If none was created, the resulting
	 * exception is caught and ignored.
	 */
	public void hideLoading()
	{
		try
		{
			loadingDialog.dismiss();
		} catch (Exception e)
		{

		}
	}

	/**
	 * The null check covers calls made before initViews has created the timer.
	 */
	public void cancelSmsTimer()
	{
		if (smsTimer != null)
		{
			smsTimer.cancel();
		}
	}

	class SmsCountDownTimer extends CountDownTimer
	{
		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 *            {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            The interval along the way to receive {@link #onTick(long)}
		 *            callbacks.
		 */
		public SmsCountDownTimer(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			// Ticks change the text only while in SMS mode.
			if (loginType == TYPE_SMS_CODE)
			{
				forgetPwdView.setText((millisUntilFinished / 1000) + "秒");
			}
		}

		@Override
		public void onFinish()
		{
			// Resetting smsState before re-enabling keeps a later updateForgetButton call
			// consistent with the enabled button.
			smsState = 0;
			enableForgetButton();
		}
	}

	private void disableForgetButton()
	{
		if (loginType == TYPE_SMS_CODE)
		{
			forgetPwdView.setEnabled(false);
			forgetPwdView.setBackgroundResource(R.drawable.sendmsg_btn);
		}
	}

	/**
	 * Always re-enables the view; the send-code background and text are restored only in SMS mode.
	 */
	final void enableForgetButton()
	{
		forgetPwdView.setEnabled(true);
		if (loginType == TYPE_SMS_CODE) {
			forgetPwdView.setBackgroundResource(R.drawable.send_msg_bacground);
			forgetPwdView.setText(R.string.str_login_sendsms);
		}
	}

	private void requestSmsCode()
	{
		if (phoneEdit.getText().toString().equals(""))
		{
			ToastUtil.show(activity, R.string.input_tel_hint);
		} else
		{
			if (MTools.isMsisdn(phoneEdit.getText().toString()))
			{
				// smsState goes to 1 and the view is disabled before the request is sent, so
				// further taps do nothing while it is pending. LoginSmsCodeCallback receives the
				// result.
				smsState = 1;
				disableForgetButton();
				ApiRequests.sendSmsCode(activity,phoneEdit.getText().toString(), new LoginSmsCodeCallback(this));
			} else
			{
				ToastUtil.show(activity, "您输入的号码无效，请核对后输入");
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
			case R.id.rbn_service:
				// Resetting smsState and cancelling the countdown before showing the mode makes
				// updateForgetButton draw an enabled send-code button. It also leaves no running
				// timer to rewrite the text.
				smsState = 0;
				cancelSmsTimer();
				showServicePwdMode();
				focusPhone();
				break;
			case R.id.rbn_smscode:
				smsState = 0;
				cancelSmsTimer();
				showSmsMode();
				focusPhone();
				break;

			default:
				break;
		}
	}

	
}
