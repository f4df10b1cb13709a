/*
 * Login screen shown as a fragment of the main activity, paging between a phone layout and a
 * user-name layout picked through a radio group. The root view is inflated once and reused when
 * the view is recreated. While resumed, it listens for a LogoService broadcast, for preference
 * changes and for incoming SMS. The static loginState drives refreshLoginState: state 0 shows the
 * stored code and a loading state, and a later state 2 with a user id switches the main activity
 * to tab 2. Registrations made in onResume are undone in onStop, onPause or onDestroy.
 */
package com.cmcc.fj12580;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.common.util.CryptoUtil;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.SmsObserver;
import com.cmcc.fj12580.layout.LoginLayout;
import com.cmcc.fj12580.layout.LoginNameLayout;
import com.cmcc.fj12580.statistics.Global;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment extends BaseFragment implements View.OnClickListener,
RadioGroup.OnCheckedChangeListener, SmsObserver.OnCodeListener {
	private RadioGroup loginWayGroup;
	RadioButton phoneLoginTab, userLoginTab;
	private ViewPager loginPager;
	private ImageButton backButton;
	private TextView titleView;
	private View rootView;
	LoginLayout loginLayout;
	private LoginNameLayout loginNameLayout;
	private com.cmcc.fj12580.adapter.ViewPagerAdapter2 pagerAdapter;
	/**
	 * Set when state 0 is seen, so that a later state 2 ends the loading view once; a pause on
	 * target tab 5 also clears it.
	 */
	private boolean waitingForLogin = false;
	private List<View> pages = new ArrayList<View>();
	private boolean resumed = true;

	private ViewPager.OnPageChangeListener pageListener = new RadioPageListener(this);
	private BroadcastReceiver loginReceiver = new LogoReceiver(this);
	/**
	 * Tracks whether loginReceiver is registered, because unregistering a receiver that is not
	 * registered throws IllegalArgumentException.
	 */
	private boolean receiverRegistered;

	/**
	 * 监听新的登录号码
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener prefListener = new PreferenceChangeListener(
			this);
	private SmsObserver smsObserver;
    
	public static int loginState =3;// 2-已登录 0-正在登录 3-第一次进入

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated only on the first call; later calls reuse the same view tree, so the pager and
		// both layouts keep their state.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.login_activity, null);
			initTitleBar(rootView);
			initLoginViews(rootView);
		}
		// A reused view can still be attached to its old container, and adding a view that already
		// has a parent throws, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		// An observer or receiver still registered is unregistered here as well.
		this.loginLayout.cancelSmsTimer();
		if (receiverRegistered) {
			getActivity().unregisterReceiver(loginReceiver);
			receiverRegistered = false;
		}
		if (smsObserver != null) {
			getActivity().getContentResolver().unregisterContentObserver(smsObserver);
		}
		super.onDestroy();
	}

	private void initTitleBar(View rootView) {
		backButton = (ImageButton) rootView.findViewById(R.id.btnBack);
		titleView = (TextView) rootView.findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setVisibility(View.GONE);
		titleView.setText(getString(R.string.str_title_login));

	}

	private void initLoginViews(View rootView) {
		loginWayGroup = (RadioGroup) rootView.findViewById(R.id.rgLoginWay);
		phoneLoginTab = (RadioButton) rootView.findViewById(R.id.tv_phoneLogin);
		userLoginTab = (RadioButton) rootView.findViewById(R.id.tv_userLogin);
		loginWayGroup.setOnCheckedChangeListener(this);
		loginPager = (ViewPager) rootView.findViewById(R.id.vp_login);
		loginLayout = new LoginLayout(getActivity());
		loginLayout.setCallback(this);
		// Prefills the phone field with the number last stored under mobileNumber.
		loginLayout.setPhoneText(PreferenceStore.getInstance(
				getActivity()).getString("mobileNumber"));
		loginNameLayout = new LoginNameLayout(getActivity());
		loginNameLayout.setCallback(this);

		// Order matters: page 0 is the phone layout and page 1 the name layout, matching the
		// indexes set in onCheckedChanged.
		pages.add(loginLayout);
		pages.add(loginNameLayout);
		pagerAdapter = new com.cmcc.fj12580.adapter.ViewPagerAdapter2(pages);
		loginPager.setAdapter(pagerAdapter);
		loginPager.setOnPageChangeListener(pageListener);
	}
	

	@Override
	public void onResume() {
		super.onResume();
		// The receiver is registered on a resume unless it is registered already; pause drops it
		// only when the target tab is 5, destroy in any case.
		registerLogoReceiver();
		// Applies whatever loginState holds at this moment on every resume.
		refreshLoginState();
		PreferenceStore.getInstance(getActivity())
		.registerListener(prefListener);
		// An observer is made on resume unless one is registered, matching the release and
		// unregister in onStop.
		if (smsObserver == null) {
			this.smsObserver = new SmsObserver(new Handler(),
					getActivity());
			getActivity().getContentResolver().registerContentObserver(
					Uri.parse("content://sms/"), true, smsObserver);
			smsObserver.setOnCodeListener(this);
		}
		this.resumed = true;
	}

	private void registerLogoReceiver() {
		if (receiverRegistered) {
			return;
		}
		receiverRegistered = true;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("LogoService");
		// 注册广播接收器
		getActivity().registerReceiver(loginReceiver, intentFilter);
	}

	final void refreshLoginState() {
		// State 3, the first entry, and any value other than 0 and 2 match neither branch and
		// change nothing.
		if(loginState == 2) {
			// Under state 2, an empty user id is treated as not logged in: any wait ends and the
			// password box is cleared, but the tab stays.
			if (Global.getInstance().getUserId().equals("")) {
				if (waitingForLogin) {
					waitingForLogin = false;
					loginLayout.hideLoading();
				}
				loginLayout.setPasswordText("");
			} else {
				// Only a wait started under state 0 leads to the switch. For example, state 0 on
				// one resume sets the flag; state 2 with a user id on the next clears it and shows
				// tab 2; a third resume in state 2 does nothing.
				if (waitingForLogin) {
					waitingForLogin = false;
					loginLayout.hideLoading();
					((MainActivity) getActivity()).setLoggedIn(true);
					((MainActivity) getActivity()).switchTab(2);
					loginLayout.setPasswordText("");
				}
			}
		}else if(loginState == 0) {
			waitingForLogin = true;
			showCodeData();
			loginLayout.showLoading();
		}

	}

	private void showCodeData() {
		String CodeDataM = PreferenceStore.getInstance(
				getActivity()).getString("CodeDataM");
		String code;
		try {
			// The stored CodeDataM value is decrypted with a key from a string resource. On any
			// failure the stack trace is printed and the password box keeps its old text.
			code = CryptoUtil.decrypt(CodeDataM, getString(R.string.hint_money));
			loginLayout.setPasswordText(code);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onStop() {
		super.onStop();
		// Undoes onResume's preference listener and SMS observer; clearing the field lets the next
		// onResume create and register a fresh observer.
		PreferenceStore.getInstance(getActivity())
		.unregisterListener(prefListener);
		smsObserver.release();
		getActivity().getContentResolver().unregisterContentObserver(smsObserver);
		smsObserver = null;
	}

	@Override
	public void onPause() {
		if(((MainActivity)this.getActivity()).getTargetTab() == 5){
			getActivity().unregisterReceiver(loginReceiver);
			receiverRegistered = false;
			waitingForLogin = false;
		}
		// Any loading dialog is cancelled on every pause, whatever the target tab.
		LoadingDialog.cancel();
		super.onPause();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			getActivity().finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCodeReceived(String verifyCode) {
		loginLayout.showPasswordVisible(verifyCode);
		// The received code is shown in clear text, then a countdown of 3000 ms with 1000 ms ticks
		// is started.
		new SmsCountdownTimer(this, 3000, 1000).start();
	}

	/**
	 * Makes the same tab switch as refreshLoginState, without touching the wait flag or the
	 * password box.
	 */
	public void goToMainTab() {
		((MainActivity) getActivity()).setLoggedIn(true);
		((MainActivity) getActivity()).switchTab(2);
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tv_userLogin:
			// Index 1 is the user-name page and 0 the phone page, as added in initLoginViews.
			loginPager.setCurrentItem(1);
			break;
		case R.id.tv_phoneLogin:
			loginPager.setCurrentItem(0);
			break;
		default:
			break;
		}
	}
}
