/*
 * A login panel that lets two radio buttons switch one shared LoginLayout between service-password
 * mode and SMS mode. The panel inflates its layout into itself and puts the LoginLayout into a
 * container. It fills in the phone number saved under "mobileNumber". Each switch changes the
 * mode, puts the same view back in the container and focuses the phone field.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.layout.LoginLayout;

/**
 * 登录的view
 */
public class PhoneLoginLayout extends LinearLayout implements
		RadioGroup.OnCheckedChangeListener {

	private RadioGroup rb_main;
	private RadioButton rb_left;
	private RadioButton rb_right;

	private LinearLayout ll_container;
	/**
	 * One LoginLayout instance serves both modes, so text typed into it stays when the mode
	 * changes.
	 */
	private LoginLayout loginView;

	public PhoneLoginLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public PhoneLoginLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PhoneLoginLayout(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * 初始化view
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		// Inflates with this as the root, so the layout's views become children of this
		// LinearLayout and findViewById works right away.
		LayoutInflater.from(context).inflate(R.layout.phone_login_layout, this);
		rb_main = (RadioGroup) findViewById(R.id.rb_main);
		rb_left = (RadioButton) findViewById(R.id.rb_left);
		rb_right = (RadioButton) findViewById(R.id.rb_right);

		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		loginView = new LoginLayout(context);
		ll_container.addView(loginView);
		// The phone field is prefilled from the stored "mobileNumber" preference.
		loginView.setPhoneText(PreferenceStore.getInstance(context).getString("mobileNumber"));

		// --------设置默认显示
		rb_left.setText(context.getString(R.string.str_login_left));
		rb_right.setText(context.getString(R.string.str_login_right));
		// The listener is set last. Any checked state applied while inflating therefore does not
		// call onCheckedChanged during setup.
		rb_main.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each branch switches the mode first, then clears the container and re-adds the same
		// view, so the container holds only loginView. It then moves focus to the phone field. Ids
		// other than the two buttons are ignored.
		switch (checkedId) {
		case R.id.rb_left:
			loginView.showServicePwdMode();
			ll_container.removeAllViews();
			ll_container.addView(loginView);
			loginView.focusPhone();
			break;
		case R.id.rb_right:
			loginView.showSmsMode();
			ll_container.removeAllViews();
			ll_container.addView(loginView);
			loginView.focusPhone();
			break;

		default:
			break;
		}

	}
}
