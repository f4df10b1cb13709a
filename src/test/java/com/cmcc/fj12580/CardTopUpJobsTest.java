package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import com.dallanex.mcharge.ChargeRecordActivity;
import com.dallanex.mcharge.MobileChargeActivity;
import com.dallanex.mcharge.PayActivity;
import com.dallanex.mcharge.ResultActivity;
import com.dallanex.mcharge.SelectAmountActivity;
import com.dallanex.mcharge.SupportedBankActivity;
import com.dallanex.mcharge.UmpLoadingActivity;
import com.dallanex.mcharge.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.CardPayServer;

/**
 * The card top-up SDK's own screens against its payment server's stand-in: home, the number
 * lookup to the amounts, the card form (unpaid, then paid to the result page), banks, records.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTopUpJobsTest {

	/** A number of the province (591) in the stand-in's segments. */
	private static final String PHONE = "13905910001";

	/**
	 * Static so StandIns.start() runs once for all tests of the class, while the device id below
	 * is set again for each test.
	 */
	private static boolean started;

	/** In @Before: StandIns.start() needs a test's application, and each test has its own phone. */
	@Before
	public void servers() throws Exception {
		if (!started) {
			StandIns.start();
			started = true;
		}
		// Each test gets its own application, so the TelephonyManager shadow and its device id are
		// new every time.
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDeviceId("860000000000001");
	}

	@After
	public void unpaid() {
		// Resets CardPayServer so the next test starts with an unpaid answer; the card form test
		// needs its first submit to fail.
		CardPayServer.setPaid(false);
	}

	@Test
	public void homeLooksTheNumberUpAndOffersItsAmounts() throws Exception {
		Activity home = Robolectric.buildActivity(MobileChargeActivity.class,
				new Intent().putExtra("phoneNum", PHONE)).setup().get();
		// The field shows the number with spaces in it, so they are removed before comparing.
		assertEquals(PHONE, ((EditText) home.findViewById(7)).getText().toString().replace(" ", ""));
		home.findViewById(85).performClick();
		Intent toLoading = shadowOf(home).getNextStartedActivity();
		assertEquals(UmpLoadingActivity.class.getName(), toLoading.getComponent().getClassName());

		final Activity loading = Robolectric.buildActivity(UmpLoadingActivity.class, toLoading).setup().get();
		// Runs the loading screen's delayed main-thread work, then polls because the next screen
		// is started once the server answers.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(StandIns.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null));
		Intent toAmounts = shadowOf(loading).getNextStartedActivity();
		assertEquals(SelectAmountActivity.class.getName(), toAmounts.getComponent().getClassName());

		Activity amounts = Robolectric.buildActivity(SelectAmountActivity.class, toAmounts).setup().get();
		// the amounts the payment server offers, in yuan
		assertTrue(StandIns.texts(amounts.getWindow().getDecorView()).containsAll(
				java.util.Arrays.asList("10", "20", "30", "50", "100")));
	}

	@Test
	public void anAmountOpensTheCardFormInFen() throws Exception {
		// The amounts go in as whole yuan; item position 1 is 20.
		Intent intent = new Intent().putExtra("PhoneNumber", PHONE).putExtra("AMount", new int[] { 10, 20, 30, 50, 100 });
		Activity amounts = Robolectric.buildActivity(SelectAmountActivity.class, intent).setup().get();
		((AdapterView<?>) amounts.findViewById(8)).performItemClick(null, 1, 1);
		Intent toPay = shadowOf(amounts).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
		// 20 yuan reaches the card form as the string "2000", in fen (20 × 100).
		assertEquals("2000", toPay.getStringExtra("AMount"));
		assertEquals(PHONE, toPay.getStringExtra("PhoneNumber"));
	}

	@Test
	public void theCardFormAnswersUnpaidAndIsRecordedThenPaidShowsTheResult() throws Exception {
		final PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent()).setup().get();
		((EditText) pay.findViewById(4099)).setText("6225880000000019");
		((EditText) pay.findViewById(4104)).setText(PHONE);
		pay.findViewById(4100).performClick();
		// Waits for both the server to hold an SMS code and the sent dialog to show; submit()
		// reads that code back.
		assertTrue(StandIns.waitFor(() -> CardPayServer.smsCode() != null && texts(ShadowDialog.getLatestDialog())
				.contains("验证码已发送，请注意查收短信")));
		// Dismissed so texts() treats it as gone, and the next wait cannot match this dialog's
		// text.
		ShadowDialog.getLatestDialog().dismiss();
		pickExpiry(pay);
		submit(pay, "123");
		assertTrue(StandIns.waitFor(() -> texts(ShadowDialog.getLatestDialog()).toString().contains("失败")));
		// A failed payment must keep the user on the card form.
		assertEquals(null, shadowOf(pay).peekNextStartedActivity());
		ShadowDialog.getLatestDialog().dismiss();

		// The second submit reuses the same SMS code; only the server's answer changes.
		CardPayServer.setPaid(true);
		submit(pay, "123");
		assertTrue(StandIns.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null));
		Intent toResult = shadowOf(pay).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), toResult.getComponent().getClassName());
		Activity result = Robolectric.buildActivity(ResultActivity.class, toResult).setup().get();
		assertTrue(StandIns.texts(result.getWindow().getDecorView()).contains("恭喜您，充值成功！"));

		Activity home = Robolectric.buildActivity(MobileChargeActivity.class,
				new Intent().putExtra("phoneNum", PHONE)).setup().get();
		home.findViewById(1).performClick();
		Intent toRecords = shadowOf(home).getNextStartedActivity();
		assertEquals(ChargeRecordActivity.class.getName(), toRecords.getComponent().getClassName());
		Activity records = Robolectric.buildActivity(ChargeRecordActivity.class, toRecords).setup().get();
		// Both attempts, the failed one and the paid one, are recorded as 20 yuan, so exactly two
		// rows must match.
		int both = 0;
		for (String text : StandIns.texts(records.getWindow().getDecorView())) {
			both += text.replace(" ", "").equals(PHONE + "充值20元") ? 1 : 0;
		}
		assertEquals(2, both);
	}

	@Test
	public void theCardFormOpensTheBankList() throws Exception {
		Activity pay = Robolectric.buildActivity(PayActivity.class, payIntent()).setup().get();
		pay.findViewById(4098).performClick();
		Intent toBanks = shadowOf(pay).getNextStartedActivity();
		assertEquals(SupportedBankActivity.class.getName(), toBanks.getComponent().getClassName());
		Activity banks = Robolectric.buildActivity(SupportedBankActivity.class, toBanks).setup().get();
		assertTrue(StandIns.texts(banks.getWindow().getDecorView()).contains("中国工商银行"));
	}

	private static Intent payIntent() {
		return new Intent().putExtra("PhoneNumber", PHONE).putExtra("AMount", "2000").putExtra("cardLast", "")
				.putExtra("bankName", "");
	}

	/** Next year on the picker's wheel, then its confirm button. */
	static void pickExpiry(PayActivity pay) {
		pay.findViewById(4114).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		WheelView year = (WheelView) picker.findViewById(9896);
		// Index 1 on the year wheel; the field must be non-empty afterwards, and its text is the
		// assert message.
		year.setCurrentItem(1);
		picker.findViewById(6997).performClick();
		// Lets the confirm's posted work reach the expiry field before it is read.
		ShadowLooper.idleMainLooper();
		assertFalse(((EditText) pay.findViewById(4114)).getText().toString(),
				((EditText) pay.findViewById(4114)).getText().length() == 0);
	}

	static void submit(PayActivity pay, String cvv) {
		((EditText) pay.findViewById(4105)).setText(CardPayServer.smsCode());
		((EditText) pay.findViewById(4115)).setText(cvv);
		pay.findViewById(4101).performClick();
	}

	private static java.util.List<String> texts(Dialog dialog) {
		// A null or dismissed dialog yields no texts, so a wait keeps polling rather than matching
		// old text.
		if (dialog == null || !dialog.isShowing()) {
			return new java.util.ArrayList<String>();
		}
		return StandIns.texts(dialog.getWindow().getDecorView());
	}
}
