/*
 * Drives a user-name login form with a password field, plus links to password recovery and
 * registration. setCallback must be called first, because it builds the views through initViews.
 * Login checks the name and password lengths, shows a loading dialog, and calls ApiRequests.login
 * with login type "1" and a LoginNameResponseCallback.
 */
package com.cmcc.fj12580.layout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.CodeEncoder;
import com.cmcc.fj12580.FindPwdActivity;
import com.cmcc.fj12580.LoginFragment;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.RegistrationActivity;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.view.FNEditText;

public class LoginNameLayout extends LinearLayout implements View.OnClickListener, TextWatcher
{
	LoginFragment loginCallback;
	Activity	  activity;
	
	private View rootView;
	
	private FNEditText	nameEdit;
	
	private EditText pwdEdit;
	
	private Button loginButton;
	
	private TextView forgetView;
	
	private TextView	  registerView;
	
	private Dialog loadingDialog;
	
	public LoginNameLayout(Context context)
	{
		super(context);
	}
	
	public LoginNameLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public void setCallback(LoginFragment callback)
	{
		this.loginCallback = callback;
		initViews();
	}
	
	/**
	 * The context must be an Activity because of the cast. Inflating with attachToRoot true makes
	 * this layout the parent of the inflated views.
	 */
	public void initViews()
	{
		// The contextual activity
		activity = (Activity) getContext();
		rootView = LayoutInflater.from(activity).inflate(R.layout.login_name_layout, this, true);
		
		nameEdit = (FNEditText) rootView.findViewById(R.id.et_login_phones);
		nameEdit.attachedHint(rootView.findViewById(R.id.btnClearCount));
		pwdEdit = (EditText) rootView.findViewById(R.id.et_login_pwd);
		
		forgetView = (TextView) rootView.findViewById(R.id.tv_forgrt_password);
		registerView = (TextView) rootView.findViewById(R.id.tv_register);
		loginButton = (Button) rootView.findViewById(R.id.bb_login);
		
		pwdEdit.addTextChangedListener(this);
		forgetView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerView.setOnClickListener(this);
	}
	
	public void setPasswordText(String text) {
		pwdEdit.setText(text);
	}
	
	/**
	 * name must be non-null; its length places the cursor after the last character.
	 */
	public void setNameText(String name) {
		nameEdit.setText(name);
		// 把光标移到最后
		nameEdit.setSelection(name.length());
	}
	public void maskPassword() {
		pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_forgrt_password:
				Intent intent = new Intent(activity, FindPwdActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.bb_login:
				attemptLogin();
				break;
			// After starting RegistrationActivity, control falls through to default, which only
			// breaks.
			case R.id.tv_register:
				activity.startActivity(new Intent(activity, RegistrationActivity.class));
			default:
				break;
		}
	}
	
	/**
	 * Checks run in order, each failure showing its own toast: non-empty name, a name of at most
	 * 11 characters, then a password of 6 to 32 characters. For example, a 12-character name fails
	 * at the second check, and a 5-character password fails at the third, so doLogin is not
	 * called.
	 */
	private void attemptLogin()
	{
		String name = nameEdit.getText().toString();
		String pwd = pwdEdit.getText().toString();

		if (!"".equals(name) && name != null) {
			if (name.length() <= 11) {
				if (pwd.length() >= 6 && pwd.length() <= 32) {
					doLogin(name, pwd);
				} else {
					ToastUtil.show(activity, ",密码至少为6-32位 ");
				}
			} else {
				ToastUtil.show(activity, "用户名长度不能超过11个字符");
			}
		} else {
			ToastUtil.show(activity, "用户名不能为空");
		}
		
	}
	
	/**
	 * Each call creates a new dialog; exceptions from show() are ignored.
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
	 * If showLoading never ran, the resulting exception is caught and ignored.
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
	 * Login via the responses server.
	 * 
	 * @param name
	 *            The login name(required)
	 * @param password
	 *            The login password (required)
	 */
	private void doLogin(String name, String password)
	{
		// An empty name or password shows a hint toast instead of sending. Otherwise the loading
		// dialog is shown before the request starts.
		if (name.equals("") || password.equals(""))
		{
			ToastUtil.show(activity, R.string.input_hint);
		} else {
			showLoading();
			ApiRequests.login(this.activity, name, password, "1",
					new LoginNameResponseCallback(this));
		}
	}
	
	/**
	 * If encoding throws, the stack trace is printed and an empty string is saved under
	 * "CodeDataM".
	 */
	private void saveCodeData(String phoneNumber)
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
		// The threshold matches the 32-character password limit; on every change at that length or
		// more, the soft keyboard is toggled.
		if (s.toString().length() >= 32)
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		
	}
	
}
