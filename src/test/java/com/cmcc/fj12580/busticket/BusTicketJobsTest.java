package com.cmcc.fj12580.busticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.LoginActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.StandIns;
import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.bean.CreateOrder;
import com.cmcc.fj12580.busticket.bean.LineCar;
import com.cmcc.fj12580.busticket.beanresult.QueryCarResult;
import com.cmcc.fj12580.busticket.request.BusRequests;
import com.cmcc.fj12580.busticket.request.PushOrderRequests;
import com.cmcc.fj12580.busticket.util.ResultCallback;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.wheel.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.BusServer;

/**
 * Bus tickets against the bus server stand-in: the search form with its pickers, the schedules, the
 * order, the two pay screens, the order history and a picker screen of the other version.
 */
@RunWith(RobolectricTestRunner.class)
public class BusTicketJobsTest {

	@Before
	public void servers() throws Exception {
		StandIns.start();
	}

	@After
	public void unpaid() {
		BusServer.setPaid(false);
	}

	@Test
	public void searchPicksStartAndStopThenOpensTheSchedules() throws Exception {
		final BusTicketActivity form = Robolectric.buildActivity(BusTicketActivity.class).setup().get();
		click(form.findViewById(R.id.lin_startcity));
		assertTrue(StandIns.waitFor(() -> shown(form.findViewById(R.id.layout_startstation), "福州汽车北站") != null));
		pick(form.findViewById(R.id.layout_startstation), "福州汽车北站");
		assertEquals("福州汽车北站", form.startStationText.getText().toString());

		click(form.findViewById(R.id.lin_reachcity));
		assertTrue(StandIns.waitFor(() -> shown(form.findViewById(R.id.layout_stopstation), "厦门梧村站") != null));
		pick(form.findViewById(R.id.layout_stopstation), "厦门梧村站");
		assertEquals("厦门市", form.reachCityText.getText().toString());
		assertEquals("厦门梧村站", form.reachStationText.getText().toString());

		click(form.findViewById(R.id.bb_query));
		assertTrue(StandIns.waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null));
		Intent schedules = shadowOf(form).getNextStartedActivity();
		assertEquals(TicketQueryActivity.class.getName(), schedules.getComponent().getClassName());
		assertEquals("FZ01", schedules.getStringExtra("ridesite_code"));
		assertEquals("XM01", schedules.getStringExtra("reachsite_code"));
	}

	@Test
	public void aSearchOnADayWithoutRunsShowsTheNoTripDialog() throws Exception {
		// FZ01 to SZ01 runs on Mondays, Wednesdays, Fridays and Sundays only.
		Calendar day = Calendar.getInstance();
		do {
			day.add(Calendar.DATE, 1);
		} while (day.get(Calendar.DAY_OF_WEEK) % 2 == 0 || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
		final BusTicketActivity form = Robolectric.buildActivity(BusTicketActivity.class).setup().get();
		click(form.findViewById(R.id.lin_startcity));
		assertTrue(StandIns.waitFor(() -> shown(form.findViewById(R.id.layout_startstation), "福州汽车北站") != null));
		// Back closes the open picker before the form.
		form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(null, shown(form.findViewById(R.id.layout_startstation), "福州汽车北站"));
		assertTrue(!form.isFinishing());
		click(form.findViewById(R.id.lin_startcity));
		assertTrue(StandIns.waitFor(() -> shown(form.findViewById(R.id.layout_startstation), "福州汽车北站") != null));
		pick(form.findViewById(R.id.layout_startstation), "福州汽车北站");
		click(form.findViewById(R.id.lin_reachcity));
		assertTrue(StandIns.waitFor(() -> shown(form.findViewById(R.id.layout_stopstation), "广东省") != null));
		click(shown(form.findViewById(R.id.layout_stopstation), "广东省"));
		assertTrue(StandIns.waitFor(() -> shown(form.findViewById(R.id.layout_stopstation), "深圳罗湖站") != null));
		pick(form.findViewById(R.id.layout_stopstation), "深圳罗湖站");
		assertEquals("广东省", form.reachCityText.getText().toString());

		click(form.findViewById(R.id.lin_Date));
		View dayWheel = turnWheels(form, day);
		shown(dayWheel, "");
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			dayWheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, dayWheel.getWidth() / 2f,
					dayWheel.getHeight() / 2f, 0));
		}
		String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
		assertEquals(date, form.selectedDate);
		assertTrue(form.dateText.getText().toString().startsWith(date));

		click(form.findViewById(R.id.bb_query));
		assertTrue(StandIns.waitFor(() -> latestPopupShows("当前没有该班次车票")));
		assertEquals(null, shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void theFormShowsItsStartOnEveryOpeningReloadsTheDestinationsAndTakesTheDateOnConfirm() throws Exception {
		// The start cities load at the first opening of the form only.
		final BusTicketActivity first = Robolectric.buildActivity(BusTicketActivity.class).setup().get();
		click(first.findViewById(R.id.lin_startcity));
		assertTrue(StandIns.waitFor(() -> shown(first.findViewById(R.id.layout_startstation), "福州汽车北站") != null));
		final BusTicketActivity form = Robolectric.buildActivity(BusTicketActivity.class).setup().get();
		final View start = form.findViewById(R.id.layout_startstation);
		final View stop = form.findViewById(R.id.layout_stopstation);
		click(form.findViewById(R.id.lin_startcity));
		assertTrue(StandIns.waitFor(() -> shown(start, "福州汽车北站") != null));
		pick(start, "福州汽车北站");
		assertEquals(View.VISIBLE, form.startLayout.getVisibility());
		assertEquals(View.GONE, form.startLabel.getVisibility());

		// The third destination of a row, then a start station with fewer destinations.
		click(form.findViewById(R.id.lin_reachcity));
		assertTrue(StandIns.waitFor(() -> shown(stop, "莆田市") != null));
		click(shown(stop, "莆田市"));
		assertTrue(StandIns.waitFor(() -> shown(stop, "莆田站") != null));
		pick(stop, "莆田站");
		click(form.findViewById(R.id.lin_startcity));
		assertTrue(StandIns.waitFor(() -> shown(start, "福州汽车南站") != null));
		pick(start, "福州汽车南站");
		click(form.findViewById(R.id.lin_reachcity));
		assertTrue(StandIns.waitFor(() -> shown(stop, "泉州汽车客运中心站") != null));
		assertEquals("泉州市", form.reachCityText.getText().toString());

		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 5);
		click(form.findViewById(R.id.lin_Date));
		turnWheels(form, day);
		click(form.dateDialog.layout.findViewById(R.id.btnSubmmit));
		assertEquals(day(5), form.selectedDate);
	}

	@Test
	public void schedulesShowTheRunsAndOpenTheOrderOfOneOnlyWhenLoggedIn() throws Exception {
		Global.getInstance().setUserId(RuntimeEnvironment.getApplication(), "");
		final TicketQueryActivity schedules = schedules(day(0));
		List<String> shown = StandIns.texts(schedules.findViewById(R.id.lv_delicacy));
		assertTrue(shown.toString(), shown.contains("FX101") && shown.contains("FX105"));

		clickRow(schedules, 0);
		assertEquals("  请先登录  ", ShadowToast.getTextOfLatestToast());
		IntentForResult login = shadowOf(schedules).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(21, login.requestCode);

		logIn();
		clickRow(schedules, 0);
		Intent order = shadowOf(schedules).getNextStartedActivity();
		assertEquals(OrderCarActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("R1001", ((LineCar) order.getSerializableExtra("car")).getRunsId());
		assertEquals("XM01", order.getStringExtra("site_code"));
	}

	@Test
	public void aSoldOutRunOpensNoOrder() throws Exception {
		logIn();
		// R1002 has two seats: an order of both sells it out on that day.
		String date = day(9);
		Activity pay = book(schedules(date), "FX105", "2");
		assertEquals(PaySmsActivity.class.getName(), pay.getClass().getName());

		TicketQueryActivity schedules = schedules(date);
		clickRow(schedules, rowOf(schedules, "FX105"));
		assertEquals("该班次车票已售完", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(schedules).getNextStartedActivity());
	}

	@Test
	public void anOrderChecksTheBalanceBooksAndOpensTheSmsPayScreen() throws Exception {
		logIn();
		Activity pay = book(schedules(day(1)), "FX101", "2");
		assertEquals(PaySmsActivity.class.getName(), pay.getClass().getName());
		List<String> shown = StandIns.texts(pay.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.contains("FX101") && shown.contains("190.00元（话费余额200.00元）")
				&& shown.contains("13800000001"));
		assertTrue(shown.toString(), ((TextView) pay.findViewById(R.id.pay_OrderNo)).getText().toString().startsWith("T"));
	}

	@Test
	public void anotherTicketTypeAndPayPhoneBeyondTheirBalanceAskForATopUp() throws Exception {
		logIn();
		final OrderCarActivity order = orderForm(day(2));
		click(order.findViewById(R.id.layout_TicketType));
		ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_type);
		pick(types, "半票/￥48.00");
		assertEquals("半票/￥48.00", order.ticketTypeView.getText().toString());

		// 13900139000 has 30 yuan of balance.
		click(order.findViewById(R.id.layout_PhoneNum));
		PopupWindow phoneDialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((TextView) phoneDialog.getContentView().findViewById(R.id.edit_UserPhoneNum)).setText("13900139000");
		clickRight();
		assertTrue(StandIns.waitFor(() -> "13900139000".equals(order.phoneNumView.getText().toString())));
		// the closed popup leaves the form undimmed
		assertFalse(phoneDialog.isShowing());
		assertEquals(1f, order.getWindow().getAttributes().alpha, 0f);

		order.buyNumEdit.setText("1");
		click(order.findViewById(R.id.btn_book));
		clickRight();
		assertTrue(StandIns.waitFor(() -> latestPopupShows("话费余额30.00元，订单金额48.00元，还差18.00元")));
		assertEquals(null, shadowOf(order).getNextStartedActivity());
	}

	@Test
	public void theOrderFormRefusesCountsBeyondTheRunsLimits() throws Exception {
		logIn();
		OrderCarActivity order = orderForm(day(2));
		order.buyNumEdit.setText("6");
		click(order.findViewById(R.id.btn_book));
		assertEquals("一次最多只能买5张票 :)", ShadowToast.getTextOfLatestToast());

		order.buyNumEdit.setText("1");
		((TextView) order.findViewById(R.id.et_FreeNum)).setText("2");
		click(order.findViewById(R.id.btn_book));
		assertEquals("携带免票儿童数不能超过普通票数哦~:)", ShadowToast.getTextOfLatestToast());
		PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(confirm == null || !confirm.isShowing());
	}

	@Test
	public void theAuthorisationSmsOfAnOrderMakesTheNextOneAutoPayUnpaidUntilTheServerPays() throws Exception {
		logIn();
		Robolectric.buildContentProvider(SmsStore.class).create("sms");
		assertEquals(PaySmsActivity.class.getName(), book(schedules(day(3)), "FX101", "1").getClass().getName());
		// The balance check's SMS reaches the phone's inbox, where the order form reads its code.
		ContentValues sms = new ContentValues();
		sms.put("date", System.currentTimeMillis());
		sms.put("body", BusServer.sms("13800000001"));
		RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);

		final Activity pay = book(schedules(day(3)), "FX101", "1");
		assertEquals(PayAutoActivity.class.getName(), pay.getClass().getName());

		click(pay.findViewById(R.id.btn_AuthSurepay));
		assertTrue(StandIns.waitFor(() -> dialogSays("支付未完成")));

		BusServer.setPaid(true);
		click(pay.findViewById(R.id.btn_AuthSurepay));
		assertTrue(StandIns.waitFor(() -> dialogSays(pay.getString(R.string.auth_success))));
	}

	@Test
	public void historyListsTheUsersOrdersTenAtATime() throws Exception {
		logIn();
		// Another user of the stand-in, whose orders are only the eleven made here.
		PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).put("mobileNumber", "13800138000");
		String last = null;
		for (int i = 0; i < 11; i++) {
			final List<Object> booked = new ArrayList<Object>();
			PushOrderRequests.bookTicketPush(RuntimeEnvironment.getApplication(), "13800138000", "02", "0591", "FZ01", "XM01",
					day(4), "R1001", "1", "1", "0", "no", "1", "", answerTo(booked));
			assertTrue(StandIns.waitFor(() -> booked.size() > 0));
			final List<Object> queued = new ArrayList<Object>();
			PushOrderRequests.queryOrderQueuePush(RuntimeEnvironment.getApplication(), ((CreateOrder) booked.get(0)).getBookId(),
					"", result -> queued.add(result), answerTo(queued));
			assertTrue(StandIns.waitFor(() -> queued.size() > 0));
			last = ((CreateOrder) queued.get(0)).getOrderNo();
		}

		final HistoricalOrderActivity history = Robolectric.buildActivity(HistoricalOrderActivity.class,
				new Intent()).setup().get();
		final ListView list = (ListView) history.findViewById(R.id.lv_delicacy);
		assertTrue(StandIns.waitFor(() -> history.orders.size() == 10));
		assertEquals(last, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_OrderNo)).getText()
				.toString());
		View more = history.moreView.getFooterView();
		assertEquals(View.VISIBLE, more.getVisibility());

		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		list.performItemClick(more, 10, list.getItemIdAtPosition(10));
		assertTrue(StandIns.waitFor(() -> history.orders.size() == 11));
		assertEquals(View.GONE, more.getVisibility());
	}

	@Test
	public void aPickerScreenReturnsItsPick() throws Exception {
		final StartAddreActivity picker = Robolectric.buildActivity(StartAddreActivity.class, new Intent()).setup().get();
		assertTrue(StandIns.waitFor(() -> shown(picker.getWindow().getDecorView(), "厦门") != null));
		pick(picker.getWindow().getDecorView(), "厦门");
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals("0592", ((CityCar) shadowOf(picker).getResultIntent()
				.getSerializableExtra("CityCar")).getArea());

		// The search form reads a start city picked on such a screen under request code 20.
		BusTicketActivity form = Robolectric.buildActivity(BusTicketActivity.class).setup().get();
		shadowOf(form).callOnActivityResult(20, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		assertEquals("厦门", form.startCityText.getText().toString());
		assertEquals(null, form.startStation);
	}

	/** The phone's SMS store: a message put into the inbox is told to the watchers of content://sms. */
	public static class SmsStore extends ContentProvider {
		private SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			db.execSQL("create table inbox (_id integer primary key, date integer, body text)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return db.query("inbox", projection, selection, args, null, null, order);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			Uri message = ContentUris.withAppendedId(uri, db.insert("inbox", null, values));
			getContext().getContentResolver().notifyChange(message, null);
			return message;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}
	}

	/** Turns the open date dialog's wheels to the day; returns the day wheel. */
	private static View turnWheels(BusTicketActivity form, Calendar day) {
		View wheels = form.dateDialog.layout;
		((WheelView) wheels.findViewById(R.id.country)).setCurrentItem(day.get(Calendar.YEAR) - 2010);
		((WheelView) wheels.findViewById(R.id.city)).setCurrentItem(day.get(Calendar.MONTH));
		View dayWheel = wheels.findViewById(R.id.area);
		((WheelView) dayWheel).setCurrentItem(day.get(Calendar.DAY_OF_MONTH) - 1);
		return dayWheel;
	}

	/** The user of the stand-ins logged in, as the login callback leaves it. */
	private static void logIn() {
		Global.getInstance().setUserId(RuntimeEnvironment.getApplication(), "U1000");
		PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).put("mobileNumber", "13800000001");
	}

	/** Today plus the days, as the date picker gives it. */
	private static String day(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	/** The schedules screen of FZ01 to XM01 on the date, opened with the extras the search form sends. */
	private static TicketQueryActivity schedules(String date) throws Exception {
		final List<Object> answer = new ArrayList<Object>();
		BusRequests.querySchedule(RuntimeEnvironment.getApplication(), "0591", "FZ01", "XM01", date, answerTo(answer));
		assertTrue(StandIns.waitFor(() -> answer.size() > 0));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketQueryActivity.class);
		intent.putExtra("List_LineCar", ((QueryCarResult) answer.get(0)).getLineCar());
		intent.putExtra("areaname", "福州");
		intent.putExtra("province", "厦门市");
		intent.putExtra("ridesite", "福州汽车北站");
		intent.putExtra("reachsite", "厦门梧村汽车站");
		intent.putExtra("area", "0591");
		intent.putExtra("ridesite_code", "FZ01");
		intent.putExtra("reachsite_code", "XM01");
		intent.putExtra("ridedate", date);
		intent.putExtra("str_History", "福州-0591-福州汽车北站-FZ01-厦门市-厦门梧村汽车站-XM01");
		return Robolectric.buildActivity(TicketQueryActivity.class, intent).setup().get();
	}

	/** A callback that adds the result, or the error's text, to the list. */
	private static ResultCallback answerTo(final List<Object> answers) {
		return new ResultCallback() {
			@Override
			public void onSuccess(Object result) {
				answers.add(result);
			}

			@Override
			public void onFailure(String error) {
				answers.add(error);
			}
		};
	}

	/** The order form of run FX101 on the date, opened from its schedules. */
	private static OrderCarActivity orderForm(String date) throws Exception {
		TicketQueryActivity schedules = schedules(date);
		clickRow(schedules, rowOf(schedules, "FX101"));
		return Robolectric.buildActivity(OrderCarActivity.class, shadowOf(schedules).getNextStartedActivity()).setup()
				.get();
	}

	/** Orders the adults' tickets of the run and returns the pay screen the order opens. */
	private static Activity book(TicketQueryActivity schedules, String runsNo, String adults) throws Exception {
		Intent pay = order(schedules, runsNo, adults);
		Class<? extends Activity> screen = PaySmsActivity.class.getName().equals(pay.getComponent().getClassName())
				? PaySmsActivity.class : PayAutoActivity.class;
		return Robolectric.buildActivity(screen, pay).setup().get();
	}

	/** Orders the adults' tickets of the run and returns the intent of the pay screen the order opens. */
	private static Intent order(TicketQueryActivity schedules, String runsNo, String adults) throws Exception {
		clickRow(schedules, rowOf(schedules, runsNo));
		final OrderCarActivity order = Robolectric.buildActivity(OrderCarActivity.class,
				shadowOf(schedules).getNextStartedActivity()).setup().get();
		order.buyNumEdit.setText(adults);
		click(order.findViewById(R.id.btn_book));
		clickRight();
		assertTrue(StandIns.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null));
		return shadowOf(order).getNextStartedActivity();
	}

	/** Clicks the schedules' row as a tap on it does. */
	private static void clickRow(TicketQueryActivity schedules, int position) {
		ListView list = (ListView) schedules.findViewById(R.id.lv_delicacy);
		shown(list, "");
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** The position of the run's row in the schedules. */
	private static int rowOf(TicketQueryActivity schedules, String runsNo) {
		for (int i = 0; i < schedules.lines.size(); i++) {
			if (schedules.lines.get(i).getRunsNo().equals(runsNo)) {
				return i;
			}
		}
		throw new AssertionError(runsNo + " not among the runs");
	}

	/** Presses the right button of the popup dialog shown last. */
	private static void clickRight() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		popup.getContentView().findViewById(R.id.btnReght).performClick();
	}

	/** Whether the popup dialog shown last is showing and its texts hold the text. */
	private static boolean latestPopupShows(String text) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup.isShowing() && StandIns.texts(popup.getContentView()).toString().contains(text);
	}

	/** Whether the alert dialog shown last is showing and its message holds the text. */
	private static boolean dialogSays(String text) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing()
				&& shadowOf(dialog).getMessage().toString().contains(text);
	}

	/** Clicks after the double-click guard's time has passed. */
	private static void click(View view) {
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		view.performClick();
	}

	/** Lays out the screen and clicks the shown item with the text in the grid that holds it. */
	private static void pick(View root, String text) {
		View item = shown(root, text);
		AdapterView<?> grid = (AdapterView<?>) item.getParent();
		int position = grid.getPositionForView(item);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
	}

	/** The shown text view with the text under the root, laid out first; null when none. */
	private static TextView shown(View root, String text) {
		root.getRootView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.getRootView().layout(0, 0, 480, 800);
		return find(root, text);
	}

	private static TextView find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
