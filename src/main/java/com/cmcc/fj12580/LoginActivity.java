package com.cmcc.fj12580;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.SmsObserver;
import com.cmcc.fj12580.adapter.ViewPagerAdapter2;
import com.cmcc.fj12580.layout.LoginLayout;
import com.cmcc.fj12580.layout.LoginNameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Login screen opened for a result: the same phone and user-name pages as LoginFragment. The
 * layouts get no fragment callback, so a successful login sets result 2000 and finishes here.
 */
public class LoginActivity extends Activity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, SmsObserver.OnCodeListener {
	private RadioGroup loginWayGroup;
	RadioButton phoneLoginTab, userLoginTab;
	private ViewPager loginPager;
	private ImageButton backButton;
	private TextView titleView;
	LoginLayout loginLayout;
	private LoginNameLayout loginNameLayout;
	private List<View> pages = new ArrayList<View>();
	private SmsObserver smsObserver;
	private MobileNumberPrefListener prefListener = new MobileNumberPrefListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		titleView.setText(getString(R.string.str_title_login));

		loginWayGroup = (RadioGroup) findViewById(R.id.rgLoginWay);
		phoneLoginTab = (RadioButton) findViewById(R.id.tv_phoneLogin);
		userLoginTab = (RadioButton) findViewById(R.id.tv_userLogin);
		loginWayGroup.setOnCheckedChangeListener(this);
		loginPager = (ViewPager) findViewById(R.id.vp_login);
		loginLayout = new LoginLayout(this);
		loginLayout.initViews();
		loginLayout.setPhoneText(PreferenceStore.getInstance(this).getString("mobileNumber"));
		loginNameLayout = new LoginNameLayout(this);
		loginNameLayout.initViews();
		// Index 0 phone, index 1 user name, as LoginPageChangeListener expects.
		pages.add(loginLayout);
		pages.add(loginNameLayout);
		loginPager.setAdapter(new ViewPagerAdapter2(pages));
		loginPager.setOnPageChangeListener(new LoginPageChangeListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		PreferenceStore.getInstance(this).registerListener(prefListener);
		if (smsObserver == null) {
			smsObserver = new SmsObserver(new Handler(), this);
			getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
			smsObserver.setOnCodeListener(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		PreferenceStore.getInstance(this).unregisterListener(prefListener);
		smsObserver.release();
		getContentResolver().unregisterContentObserver(smsObserver);
		smsObserver = null;
	}

	@Override
	protected void onDestroy() {
		loginLayout.cancelSmsTimer();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}

	@Override
	public void onCodeReceived(String verifyCode) {
		// Shown in clear for 3 s, then masked again.
		loginLayout.showPasswordVisible(verifyCode);
		new LoginCodeCountDown(this, 3000, 1000).start();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.tv_userLogin) {
			loginPager.setCurrentItem(1);
		} else if (checkedId == R.id.tv_phoneLogin) {
			loginPager.setCurrentItem(0);
		}
	}
}
