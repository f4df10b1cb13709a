package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.flow.BestProductDetailActivity;
import com.cmcc.fj12580.flow.RechargeMain;
import com.cmcc.fj12580.flow.view.DualBarChart;
import com.cmcc.fj12580.layout.LoginNameLayout;
import com.cmcc.fj12580.statistics.Global;
import com.dallanex.huafubao.ui.DallanexQQActivity;
import com.dallanex.huafubao.util.ResUtils;
import com.dallanex.mcharge.PayActivity;
import com.dallanex.mcharge.UmpLoadingActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;

import standin.AppServer;
import standin.CardPayServer;

/**
 * Recharge centre: the traffic tab, a product's order, QQ recharge through the phone-bill SDK and
 * phone recharge through the card SDK, all against the stand-ins (which answer unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

	/**
	 * Keeps StandIns.start() to one call while this class stays loaded, so later tests reuse the
	 * servers and the address properties.
	 */
	private static boolean started;

	/**
	 * In @Before, not @BeforeClass: the application that StandIns.start() needs exists only in a
	 * test, and each test has its own, so each gives its phone the device id again.
	 */
	@Before
	public void servers() throws Exception {
		if (!started) {
			StandIns.start();
			started = true;
		}
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDeviceId("860000000000001");
	}

	/** Every request of the test has answered: no app loading dialog (the SDKs have their own) is left. */
	@After
	public void answered() throws Exception {
		// Only app loading dialogs count. A ProgressDialog whose base context class is under
		// com.dallanex. belongs to an SDK and may stay up after the test ends.
		assertTrue(StandIns.waitFor(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof ProgressDialog && dialog.isShowing()
						&& !((ContextWrapper) dialog.getContext()).getBaseContext().getClass().getName()
								.startsWith("com.dallanex.")) {
					return false;
				}
			}
			return true;
		}));
	}

	@Test
	public void trafficTabShowsThePackageRingTheMonthlyChartAndTheProducts() throws Exception {
		logIn();
		final RechargeMain main = open(1);
		// The traffic tab's right button starts the loads that fill the panels and the package
		// ring.
		main.findViewById(R.id.btnRight).performClick();
		assertTrue(StandIns.waitFor(() -> StandIns.texts(main.findViewById(R.id.bestBase)).contains("20元300M")));
		// The monthly chart is one DualBarChart, added only once its answer arrives.
		assertTrue(StandIns.waitFor(() -> ((LinearLayout) main.findViewById(R.id.gvMonthList)).getChildCount() == 1));
		assertTrue(((LinearLayout) main.findViewById(R.id.gvMonthList)).getChildAt(0) instanceof DualBarChart);
		assertTrue(StandIns.waitFor(() -> ((TextView) main.findViewById(R.id.tv_user_title)).getText().length() > 0));
		assertEquals(View.VISIBLE, main.findViewById(R.id.user_flow).getVisibility());
		assertEquals("40.0", ((TextView) main.findViewById(R.id.tv_use_rate)).getText().toString());
		assertEquals("套餐内流量", ((TextView) main.findViewById(R.id.tv_user_title)).getText().toString());
	}

	@Test
	public void trafficTabFillsItsFourPanelsByProductType() throws Exception {
		logIn();
		final RechargeMain main = open(1);
		main.findViewById(R.id.btnRight).performClick();
		assertTrue(StandIns.waitFor(() -> main.findViewById(R.id.bestWLAN).getVisibility() == View.VISIBLE));
		assertEquals(Arrays.asList("10元100M HOT", "20元300M"), products(main, R.id.bestBase));
		assertEquals(Arrays.asList("5元50M"), products(main, R.id.bestRefuel));
		assertEquals(Arrays.asList("10元1G"), products(main, R.id.bestNight));
		assertEquals(Arrays.asList("5元WLAN"), products(main, R.id.bestWLAN));
	}

	@Test
	public void aProductOrderFromItsDetailAnswersUnpaidUntilPaid() throws Exception {
		logIn();
		final RechargeMain main = open(1);
		main.findViewById(R.id.btnRight).performClick();
		assertTrue(StandIns.waitFor(() -> StandIns.texts(main.findViewById(R.id.bestBase)).contains("20元300M")));
		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.bestBase).findViewById(R.id.lvBestPrudenList);
		// Position 1 of the base panel is 20元300M, the second product listed there; the detail
		// screen's title check depends on this.
		grid.performItemClick(null, 1, 1);
		Intent toDetail = shadowOf(main).getNextStartedActivity();
		assertEquals(BestProductDetailActivity.class.getName(), toDetail.getComponent().getClassName());

		Intent result = orderFromDetail(toDetail);
		// The server answers unpaid by default, so the result screen gets flag false.
		assertFalse(result.getBooleanExtra("flag", true));
		// Marks this phone's order as paid, so the same order from the same detail intent now
		// answers with flag true.
		AppServer.setPaid(AppServer.orderNo("13800000001"));
		assertTrue(orderFromDetail(toDetail).getBooleanExtra("flag", false));
	}

	/** Orders the detail's product (the pre-check tells what it replaces); returns the result screen's intent. */
	private static Intent orderFromDetail(Intent toDetail) throws Exception {
		final BestProductDetailActivity detail = Robolectric.buildActivity(BestProductDetailActivity.class, toDetail)
				.setup().get();
		assertEquals("20元300M流量包", ((TextView) detail.findViewById(R.id.tvDetailTitle)).getText().toString());
		((CheckBox) detail.findViewById(R.id.cbSeeExplain)).setChecked(true);
		// The order button is found as the first plain button under layoutOrder, not by an id.
		orderButton(detail.findViewById(R.id.layoutOrder)).performClick();
		assertTrue(StandIns.waitFor(() -> latestPopupShowing()));
		String question = StandIns.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView()).get(0);
		// Only the start and end of the question are compared because its middle varies. The start
		// names the package that the new product replaces.
		assertTrue(question, question.startsWith("您之前的套餐(10元100M流量包)将于") && question.endsWith("失效"));
		clickPopupConfirm();
		assertTrue(StandIns.waitFor(() -> detail.isFinishing()));
		Intent result = shadowOf(detail).getNextStartedActivity();
		assertEquals(RechargeResult.class.getName(), result.getComponent().getClassName());
		return result;
	}

	@Test
	public void qqRechargeGoesThroughThePhoneBillSdkAndAnswersUnpaid() throws Exception {
		logIn();
		final RechargeMain main = open(2);
		main.findViewById(R.id.tv_type).performClick();
		// The type list is a dialog opened by tv_type; item 0 is the type this test uses.
		Dialog types = ShadowDialog.getLatestDialog();
		ListView typeList = (ListView) types.findViewById(R.id.lv_show_type);
		typeList.performItemClick(null, 0, 0);
		((EditText) main.findViewById(R.id.et_qqNum)).setText("10001");
		((AdapterView<?>) main.findViewById(R.id.gv_recharge_money)).performItemClick(null, 1, 1);
		main.findViewById(R.id.bb_subBuy).performClick();
		clickPopupConfirm();
		assertTrue(StandIns.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
		ShadowActivity.IntentForResult toPay = shadowOf(main).getNextStartedActivityForResult();
		// The QQ route starts the phone-bill SDK for a result under this request code.
		assertEquals(5554, toPay.requestCode);
		assertEquals(DallanexQQActivity.class.getName(), toPay.intent.getComponent().getClassName());
		assertEquals("500", toPay.intent.getStringExtra("amount"));

		final DallanexQQActivity pay = Robolectric.buildActivity(DallanexQQActivity.class, toPay.intent).setup().get();
		final int payId = ResUtils.getViewId(pay, "btn_pay");
		// Gives the SDK screen 300 ms of looper time before pay is pressed.
		StandIns.settle(300);
		pay.findViewById(payId).performClick();
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		assertTrue(StandIns.waitFor(() -> sms.getLastSentTextMessageParams() != null));
		int sent = 0;
		// Up to three rounds. Each SMS the SDK sends is answered with an ordered broadcast of its
		// status action carrying RESULT_OK. The loop stops as soon as the return button exists,
		// and the cap keeps it finite.
		while (sent < 3 && pay.findViewById(ResUtils.getViewId(pay, "btn_return")) == null) {
			if (sms.getLastSentTextMessageParams() != null) {
				// Clearing the last send lets the next one be told apart.
				sms.clearLastSentTextMessageParams();
				sent++;
				RuntimeEnvironment.getApplication().sendOrderedBroadcast(
						new Intent(ResUtils.SMS_STATUS_ACTION).setPackage(pay.getPackageName()), null, null, null,
						Activity.RESULT_OK, null, null);
			}
			// A timeout here only ends the round; the loop condition decides.
			StandIns.waitFor(() -> sms.getLastSentTextMessageParams() != null
					|| pay.findViewById(ResUtils.getViewId(pay, "btn_return")) != null);
		}
		View back = pay.findViewById(ResUtils.getViewId(pay, "btn_return"));
		// The server answers unpaid, so the SDK shows its failure text.
		assertTrue(StandIns.texts(pay.getWindow().getDecorView()).contains("购买失败"));
		back.performClick();
		assertTrue(pay.isFinishing());
		// Built activities do not pass results to each other. The pay screen's code and intent are
		// handed to main, as the framework would on finish.
		shadowOf(main).receiveResult(toPay.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		Intent result = shadowOf(main).getNextStartedActivity();
		assertEquals(RechargeResult.class.getName(), result.getComponent().getClassName());
		assertFalse(result.getBooleanExtra("flag", true));
	}

	@Test
	public void phoneRechargeOpensTheCardSdkAndItsAnswerShowsTheResult() throws Exception {
		logIn();
		// Index 0 is the phone tab, 1 traffic and 2 QQ, as the tests use them.
		final RechargeMain main = open(0);
		assertEquals("13800000001", ((EditText) main.findViewById(R.id.et_phoneNum)).getText().toString());
		((AdapterView<?>) main.findViewById(R.id.gv_phone_money)).performItemClick(null, 0, 0);
		main.findViewById(R.id.btn_phone_recharge).performClick();
		clickPopupConfirm();
		assertTrue(StandIns.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
		ShadowActivity.IntentForResult toPay = shadowOf(main).getNextStartedActivityForResult();
		// The card SDK is started for a result with request code 0.
		assertEquals(0, toPay.requestCode);
		assertEquals(UmpLoadingActivity.class.getName(), toPay.intent.getComponent().getClassName());
		// Money position 0 goes out as amount "1000".
		assertEquals("1000", toPay.intent.getStringExtra("amount"));
		// the SDK looks the number up (the province's) and, the amount being one it offers, opens its card form
		assertEquals(toPay.intent, shadowOf(main).getNextStartedActivity());
		final Activity loading = Robolectric.buildActivity(UmpLoadingActivity.class, toPay.intent).setup().get();
		// Runs a second of the loading screen's delayed work so it can look the number up.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(StandIns.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null));
		Intent toCard = shadowOf(loading).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), toCard.getComponent().getClassName());
		assertEquals("13800000001", toCard.getStringExtra("PhoneNumber"));

		// A cancelled card form gives the result screen flag false.
		shadowOf(main).receiveResult(toPay.intent, Activity.RESULT_CANCELED, null);
		Intent result = shadowOf(main).getNextStartedActivity();
		assertEquals(RechargeResult.class.getName(), result.getComponent().getClassName());
		assertFalse(result.getBooleanExtra("flag", true));
	}

	@Test
	public void loggedInTheCentreOpensOnTrafficAProductTheRefundNoticeAndPassesAPaidTopUpBack() throws Exception {
		// This test logs in through the login screen instead of logIn(), so the stored user data
		// is whatever the login answer leaves.
		final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_userLogin).performClick();
		// Lets the login pager show its pages before they are searched.
		StandIns.settle(100);
		ViewGroup pages = (ViewGroup) login.findViewById(R.id.vp_login);
		// The pager's children are not all name forms; only the LoginNameLayout page holds the
		// phone and password fields.
		for (int i = 0; i < pages.getChildCount(); i++) {
			if (pages.getChildAt(i) instanceof LoginNameLayout) {
				((EditText) pages.getChildAt(i).findViewById(R.id.et_login_phones)).setText("13800000001");
				((EditText) pages.getChildAt(i).findViewById(R.id.et_login_pwd)).setText("abc123");
				pages.getChildAt(i).findViewById(R.id.bb_login).performClick();
			}
		}
		assertTrue(StandIns.waitFor(() -> login.isFinishing()));

		// opened on the traffic tab, it loads as a change to that tab does
		final RechargeMain main = open(1);
		final AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.bestBase).findViewById(R.id.lvBestPrudenList);
		assertTrue(StandIns.waitFor(() -> grid.getCount() > 0
				&& ((TextView) main.findViewById(R.id.tv_user_title)).getText().length() > 0));
		// the login stored the city as it is (its letter code); the product's detail opens with it
		grid.performItemClick(null, 0, 0);
		assertTrue(StandIns.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
		Activity detail = Robolectric.buildActivity(BestProductDetailActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertTrue(((TextView) detail.findViewById(R.id.tvDetailTitle)).getText().length() > 0);

		main.findViewById(R.id.tv_phone).performClick();
		((AdapterView<?>) main.findViewById(R.id.gv_phone_money)).performItemClick(null, 0, 0);
		main.findViewById(R.id.btn_phone_recharge).performClick();
		// btnLeft of the confirm popup leads to the refund notice, not to the SDK.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.btnLeft).performClick();
		AlertDialog refund = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(refund != null && refund.isShowing());
		assertEquals(main.getString(R.string.phone_refund_notice), shadowOf(refund).getMessage().toString());
		refund.dismiss();

		// The second press confirms and goes on to the SDK.
		main.findViewById(R.id.btn_phone_recharge).performClick();
		clickPopupConfirm();
		assertTrue(StandIns.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
		ShadowActivity.IntentForResult toSdk = shadowOf(main).getNextStartedActivityForResult();
		// The start for result is also recorded as a plain start, which is consumed here.
		assertEquals(toSdk.intent, shadowOf(main).getNextStartedActivity());
		final Activity loading = Robolectric.buildActivity(UmpLoadingActivity.class, toSdk.intent).setup().get();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(StandIns.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null));
		Intent toCard = shadowOf(loading).getNextStartedActivity();
		// With FORWARD_RESULT the card form's result reaches main directly. That is why the pay
		// screen's result is handed to main under toSdk.intent.
		assertTrue((toCard.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
		final PayActivity pay = Robolectric.buildActivity(PayActivity.class, toCard).setup().get();
		((EditText) pay.findViewById(4099)).setText("6225880000000019");
		((EditText) pay.findViewById(4104)).setText("13800000001");
		pay.findViewById(4100).performClick();
		assertTrue(StandIns.waitFor(() -> "验证码已发送，请注意查收短信".equals(
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		CardTopUpJobsTest.pickExpiry(pay);
		// Paid is reset before the assertion, so a timeout cannot leave the card server paying for
		// later tests.
		CardPayServer.setPaid(true);
		CardTopUpJobsTest.submit(pay, "123");
		boolean answered = StandIns.waitFor(() -> pay.isFinishing());
		CardPayServer.setPaid(false);
		assertTrue(answered);
		shadowOf(main).receiveResult(toSdk.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		Intent result = shadowOf(main).getNextStartedActivity();
		assertEquals(RechargeResult.class.getName(), result.getComponent().getClassName());
		assertTrue(result.getBooleanExtra("flag", false));
	}

	/**
	 * Sets the logged-in state as the login callback leaves it, without going through the login
	 * screen.
	 */
	private static void logIn() {
		Global.getInstance().setUserId(RuntimeEnvironment.getApplication(), "U1000");
		PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).put("mobileNumber", "13800000001");
	}

	private static RechargeMain open(int index) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeMain.class).putExtra("currIndex", index);
		return Robolectric.buildActivity(RechargeMain.class, intent).setup().get();
	}

	/** The products of a panel, opened by its title as a tap does. */
	private static List<String> products(Activity main, int panel) throws Exception {
		View view = main.findViewById(panel);
		assertEquals(View.VISIBLE, view.getVisibility());
		final View grid = view.findViewById(R.id.lvBestPrudenList);
		if (grid.getVisibility() != View.VISIBLE) {
			view.findViewById(R.id.title).performClick();
		}
		assertTrue(StandIns.waitFor(() -> !StandIns.texts(grid).isEmpty()));
		return StandIns.texts(grid);
	}

	/**
	 * Depth-first search for the first Button under the view. CheckBox and RadioButton are Button
	 * subclasses, so they are skipped. Returns null when there is none.
	 */
	private static View orderButton(View group) {
		if (group instanceof android.widget.Button && !(group instanceof CheckBox)
				&& !(group instanceof android.widget.RadioButton)) {
			return group;
		}
		if (group instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) group).getChildCount(); i++) {
				View found = orderButton(((android.view.ViewGroup) group).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static boolean latestPopupShowing() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup != null && popup.isShowing();
	}

	/**
	 * btnReght is the confirm button of the app's popup dialogs.
	 */
	private static void clickPopupConfirm() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.btnReght).performClick();
	}
}
