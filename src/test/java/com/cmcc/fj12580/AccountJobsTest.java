package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabWidget;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.layout.LoginLayout;
import com.cmcc.fj12580.layout.LoginNameLayout;
import com.cmcc.fj12580.net.BaseRequest;
import com.cmcc.fj12580.statistics.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/**
 * Account jobs: login on the main screen's tab and on the login screen, registration, password
 * reset and phone binding, each against the app server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	private static final String SEEDED = "13800000001";

	@Before
	public void servers() throws Exception {
		StandIns.start();
		Global.getInstance().setUserId(RuntimeEnvironment.getApplication(), "");
	}

	@After
	public void logOut() {
		Global.getInstance().setUserId(RuntimeEnvironment.getApplication(), "");
	}

	@Test
	public void loginTabByPhoneAndSmsCodeShowsTheMineTab() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabHost.getTabWidget().getChildAt(2).performClick();
		StandIns.settle(100);
		LoginLayout form = ((LoginFragment) main.fragments.get(5)).loginLayout;
		type(form, R.id.et_login_phones, SEEDED);
		form.findViewById(R.id.rbn_smscode).performClick();
		form.findViewById(R.id.tv_forgrt_password).performClick();
		assertTrue(StandIns.waitFor(() -> "短信下发成功".equals(ShadowToast.getTextOfLatestToast())));

		type(form, R.id.et_login_pwd, AppServer.smsCode(SEEDED));
		form.findViewById(R.id.bb_login).performClick();
		assertTrue(StandIns.waitFor(() -> main.fragments.get(2) instanceof MineFragment
				&& main.fragments.get(2).isResumed()));
		assertEquals("U1000", Global.getInstance().getUserId());
		assertEquals(2, main.getCurrentTab());
		assertEquals(SEEDED, PreferenceStore.getInstance(main).getString("mobileNumber"));
	}

	@Test
	public void loginTabHoldsItsReceiverOnceAcrossTabChangesAndNotAfterItIsGone() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabWidget tabs = main.tabHost.getTabWidget();
		for (int tab : new int[] {2, 0, 2, 4, 2, 0}) {
			tabs.getChildAt(tab).performClick();
		}
		StandIns.settle(100);
		assertEquals(1, loginReceivers());
		// MainActivity's destroy ends the process before its fragments' own; the page, paused away
		// from its tab, is destroyed alone
		main.getSupportFragmentManager().beginTransaction().remove(main.fragments.get(5)).commitNow();
		assertEquals(0, loginReceivers());
	}

	@Test
	public void loginScreenByUserNameRefusesAWrongPasswordThenReturns2000() throws Exception {
		final Activity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
		login.findViewById(R.id.tv_userLogin).performClick();
		StandIns.settle(100);
		LoginNameLayout form = (LoginNameLayout) page(login, LoginNameLayout.class);
		type(form, R.id.et_login_phones, SEEDED);
		type(form, R.id.et_login_pwd, "wrong1");
		form.findViewById(R.id.bb_login).performClick();
		assertTrue(StandIns.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(login.isFinishing());
		assertEquals("", Global.getInstance().getUserId());

		type(form, R.id.et_login_pwd, "abc123");
		form.findViewById(R.id.bb_login).performClick();
		assertTrue(StandIns.waitFor(() -> login.isFinishing()));
		assertEquals(2000, shadowOf(login).getResultCode());
		assertEquals("U1000", Global.getInstance().getUserId());
		assertEquals("测试用户", PreferenceStore.getInstance(login).getString("name"));
	}

	@Test
	public void loginScreenByUserNameHidesTheLoadingWhenTheServerIsUnreachable() throws Exception {
		final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_userLogin).performClick();
		StandIns.settle(100);
		View form = page(login, LoginNameLayout.class);
		type(form, R.id.et_login_phones, SEEDED);
		type(form, R.id.et_login_pwd, "abc123");
		// ApiRequests' static block sets the address when it loads; load it before pointing it away
		Class.forName("com.cmcc.fj12580.net.ApiRequests");
		String before = BaseRequest.servletPath;
		try {
			BaseRequest.servletPath = "http://127.0.0.1:1/hsh12580/servlet/CommonServlet";
			form.findViewById(R.id.bb_login).performClick();
			assertTrue(StandIns.waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast())));
		} finally {
			BaseRequest.servletPath = before;
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void registrationByPhoneWithTheSentCodeThenLogsInByName() throws Exception {
		String mobile = "13900000002";
		final Activity form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		type(form.getWindow().getDecorView(), R.id.et_userName, mobile);
		assertEquals(View.VISIBLE, form.findViewById(R.id.rl_smsCode).getVisibility());
		form.findViewById(R.id.tv_sends_code).performClick();
		assertTrue(StandIns.waitFor(() -> "短信下发成功".equals(ShadowToast.getTextOfLatestToast())));

		View root = form.getWindow().getDecorView();
		type(root, R.id.et_smscode_pwd, AppServer.smsCode(mobile));
		type(root, R.id.et_password, "pass4321");
		type(root, R.id.et_rpassword, "pass4321");
		form.findViewById(R.id.cb_readxy).performClick();
		form.findViewById(R.id.btn_register).performClick();
		assertEquals("请阅读协议", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.cb_readxy).performClick();
		form.findViewById(R.id.btn_register).performClick();
		assertTrue(StandIns.waitFor(() -> form.isFinishing()));
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

		final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_userLogin).performClick();
		StandIns.settle(100);
		View byName = page(login, LoginNameLayout.class);
		type(byName, R.id.et_login_phones, mobile);
		type(byName, R.id.et_login_pwd, "pass4321");
		byName.findViewById(R.id.bb_login).performClick();
		assertTrue(StandIns.waitFor(() -> login.isFinishing()));
		assertEquals(mobile, PreferenceStore.getInstance(login).getString("mobileNumber"));
	}

	@Test
	public void registrationRefusesAnOverLongSmsCode() throws Exception {
		final Activity form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		View root = form.getWindow().getDecorView();
		type(root, R.id.et_userName, "13800000077");
		assertEquals(View.VISIBLE, form.findViewById(R.id.rl_smsCode).getVisibility());
		type(root, R.id.et_smscode_pwd, "12345678901");
		type(root, R.id.et_password, "pass4321");
		type(root, R.id.et_rpassword, "pass4321");
		form.findViewById(R.id.btn_register).performClick();
		assertEquals("验证码格式不正确", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
	}

	@Test
	public void findPasswordResetsItWithTheSentCode() throws Exception {
		final Activity form = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
		View root = form.getWindow().getDecorView();
		type(root, R.id.et_userName, "测试用户");
		type(root, R.id.et_phone, SEEDED);
		form.findViewById(R.id.tv_sendMsgCode).performClick();
		assertTrue(StandIns.waitFor(() -> "短信下发成功".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(form.findViewById(R.id.tv_sendMsgCode).isEnabled());

		type(root, R.id.et_smscode, AppServer.smsCode(SEEDED));
		// the seeded password again, so that other tests still log in with it
		type(root, R.id.et_password, "abc123");
		type(root, R.id.et_rpassword, "abc124");
		form.findViewById(R.id.btn_submit).performClick();
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		type(root, R.id.et_rpassword, "abc123");
		form.findViewById(R.id.btn_submit).performClick();
		assertTrue(StandIns.waitFor(() -> form.isFinishing()));
		assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bindPhoneOfTheLoggedInUserStoresTheNumber() throws Exception {
		Global.getInstance().setUserId(RuntimeEnvironment.getApplication(), "U1000");
		final Activity form = Robolectric.buildActivity(BindingPhoneActivtiy.class).setup().get();
		View root = form.getWindow().getDecorView();
		type(root, R.id.et_phone, SEEDED);
		form.findViewById(R.id.btn_bind).performClick();
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.tv_sendMsgCode).performClick();
		assertTrue(StandIns.waitFor(() -> "短信下发成功".equals(ShadowToast.getTextOfLatestToast())));

		type(root, R.id.et_smscode, AppServer.smsCode(SEEDED));
		form.findViewById(R.id.btn_bind).performClick();
		assertTrue(StandIns.waitFor(() -> form.isFinishing()));
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals(SEEDED, PreferenceStore.getInstance(form).getString("mobileNumber"));
	}

	/** The login page's receivers registered, on whatever context. */
	private static int loginReceivers() {
		int count = 0;
		for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication())
				.getRegisteredReceivers()) {
			if (registered.getBroadcastReceiver() instanceof LogoReceiver) {
				count++;
			}
		}
		return count;
	}

	private static View page(Activity activity, Class<?> type) {
		ViewGroup pager = (ViewGroup) activity.findViewById(R.id.vp_login);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (type.isInstance(pager.getChildAt(i))) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page " + type);
	}

	private static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}
}
