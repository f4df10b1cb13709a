package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.beans.OrderResult;
import com.cmcc.fj12580.busticket.HistoricalOrderActivity;
import com.cmcc.fj12580.layout.LoginLayout;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.statistics.Global;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServer;

/**
 * The mine tab of a logged-in user: balance and counts, the entries to the order, favourite,
 * message, recharge and bus ticket screens, and logout with another user's login after it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

	private MainActivity main;
	private MineFragment mine;

	@BeforeClass
	public static void servers() throws Exception {
		StandIns.start();
	}

	@Before
	public void loggedIn() throws Exception {
		// What the login callback keeps for the seeded user.
		Application app = RuntimeEnvironment.getApplication();
		Global.getInstance().setUserId(app, "U1000");
		PreferenceStore.getInstance(app).put("mobileNumber", "13800000001");
		PreferenceStore.getInstance(app).put("name", "测试用户");
		PreferenceStore.getInstance(app).put("HomeCity", "FZS");
		PreferenceStore.getInstance(app).put("BigBrandName", "全球通");
		PreferenceStore.getInstance(app).put("IsVip", "1");
		// The user has an unpaid order and a paid coupon order.
		order("P101");
		AppServer.setPaid(order("P102"));
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabHost.getTabWidget().getChildAt(2).performClick();
		mine = (MineFragment) main.fragments.get(2);
		assertTrue(StandIns.waitFor(() -> mine.centerCount != null && mine.favoriteCount != null
				&& mine.balanceText.length() > 0));
	}

	@After
	public void loggedOut() {
		Global.getInstance().setUserId(RuntimeEnvironment.getApplication(), "");
	}

	@Test
	public void balanceAndCountsOfTheUserShow() throws Exception {
		assertEquals("测试用户", text(R.id.tv_username));
		assertEquals("12.00", text(R.id.tv_balance));
		assertEquals("8650", text(R.id.tv_points));
		assertEquals("2000", text(R.id.tv_electron));
		assertTrue(Integer.parseInt(text(R.id.tv_count_pay)) >= 1);
		assertTrue(Integer.parseInt(text(R.id.tv_count_paid)) >= 1);
		assertTrue(Integer.parseInt(text(R.id.tv_count_coupon)) >= 1);
		assertTrue(text(R.id.tv_count_shop_fav).matches("\\d+份"));
	}

	@Test
	public void balanceShowsUnderALocaleWithADecimalComma() throws Exception {
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			MainActivity german = Robolectric.buildActivity(MainActivity.class).setup().get();
			german.tabHost.getTabWidget().getChildAt(2).performClick();
			final MineFragment page = (MineFragment) german.fragments.get(2);
			assertTrue(StandIns.waitFor(() -> page.balanceText.length() > 0));
			assertEquals("12,00", page.balanceText.getText().toString());
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void entriesOpenTheirScreens() throws Exception {
		assertEquals(PayOrderActivity.class.getName(), opened(R.id.rl_payfail).getComponent().getClassName());
		assertEquals(View.GONE, mine.getView().findViewById(R.id.tv_count_pay).getVisibility());
		assertEquals(PaidOrderActivity.class.getName(), opened(R.id.rl_paysucess).getComponent().getClassName());
		assertEquals(OrderCouponActivity.class.getName(), opened(R.id.rl_coupon).getComponent().getClassName());
		assertEquals(ReadyOrderActivity.class.getName(), opened(R.id.rl_ready).getComponent().getClassName());
		Intent favourites = opened(R.id.rl_shop);
		assertEquals(CollectShopActivity.class.getName(), favourites.getComponent().getClassName());
		assertEquals(2, favourites.getIntExtra("categoryId", -1));
		assertEquals(MessageCenterActivity.class.getName(), opened(R.id.iv_msg_btn).getComponent().getClassName());
		assertEquals(RechargeHisActivity.class.getName(), opened(R.id.rl_history).getComponent().getClassName());
		assertEquals(HistoricalOrderActivity.class.getName(), opened(R.id.rl_bus_ticket).getComponent().getClassName());
	}

	@Test
	public void logoutForgetsTheUserAndShowsTheLoginPage() throws Exception {
		TextView balance = (TextView) mine.getView().findViewById(R.id.tv_balance);
		mine.getView().findViewById(R.id.btnLogOut).performClick();
		StandIns.settle(100);
		assertEquals("", Global.getInstance().getUserId());
		assertEquals("", PreferenceStore.getInstance(main).getString("mobileNumber"));
		assertEquals("", balance.getText().toString());
		assertEquals(5, main.getTargetTab());
		assertTrue(main.fragments.get(5).isResumed());

		// Another user logs in on the same screen: the same mine tab shows his favourite counts.
		LoginLayout form = ((LoginFragment) main.fragments.get(5)).loginLayout;
		((EditText) form.findViewById(R.id.et_login_phones)).setText("13800000002");
		((EditText) form.findViewById(R.id.et_login_pwd)).setText("123456");
		form.findViewById(R.id.bb_login).performClick();
		assertTrue(StandIns.waitFor(() -> main.fragments.get(2) == mine && mine.isResumed()));
		assertEquals("U1001", Global.getInstance().getUserId());
		assertTrue(StandIns.waitFor(() -> text(R.id.tv_count_shop_fav).matches("\\d+份")));
	}

	private String text(int id) {
		return ((TextView) mine.getView().findViewById(id)).getText().toString();
	}

	private Intent opened(int id) {
		mine.getView().findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	/** Orders one of the product through the app's client; returns the order number. */
	private static String order(String productId) throws Exception {
		final String[] orderNo = new String[1];
		ApiRequests.createRideOrder(RuntimeEnvironment.getApplication(), "0", productId, 1, 1, "13800000001",
				"U1000", "0", null, new ResponseCallback() {
					@Override
					public void onResponse(int resultNo, List list, String errorMsg, int totalCount) {
						orderNo[0] = ((OrderResult) list.get(0)).getOrderNo();
					}
				});
		assertTrue(StandIns.waitFor(() -> orderNo[0] != null));
		return orderNo[0];
	}
}
