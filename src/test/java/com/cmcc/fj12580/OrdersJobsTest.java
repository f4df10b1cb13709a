package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.adapter.CouponAdapter;
import com.cmcc.fj12580.adapter.ShopAdapter;
import com.cmcc.fj12580.beans.AddressBean;
import com.cmcc.fj12580.beans.OrderListBean;
import com.cmcc.fj12580.beans.PayWay;
import com.cmcc.fj12580.beans.RechargeBean;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.flow.RechargeMain;
import com.cmcc.fj12580.layout.CardPayLayout;
import com.cmcc.fj12580.layout.ShortcutLayout;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.statistics.DBArea;
import com.cmcc.fj12580.statistics.DBCity;
import com.cmcc.fj12580.statistics.Global;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/**
 * Orders: submit an order (quantity, a new address, balance check), pay it (unpaid, then paid),
 * the order lists, detail, refund, comment, recharge history, phone fare, points, VIP and
 * business detail, each opened with the extras its opener sends, for a seeded user of their own
 * (13800000002, whose phone balance covers an order) logged in as the login callback does.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {

	@Before
	public void servers() throws Exception {
		// The application exists only once a test runs.
		StandIns.start();
		Activity any = Robolectric.buildActivity(Activity.class).get();
		Global.getInstance().setUserId(any, "U1001");
		PreferenceStore.getInstance(any).put("mobileNumber", "13800000002");
		PreferenceStore.getInstance(any).put("name", "订单用户");
		PreferenceStore.getInstance(any).put("HomeCity", "FZS");
		PreferenceStore.getInstance(any).put("BigBrandName", "全球通");
		PreferenceStore.getInstance(any).put("IsVip", "1");
	}

	/** Logs out as MineFragment does, so that the next test class starts with nobody logged in. */
	@After
	public void logOut() {
		Global.getInstance().setUserId(RuntimeEnvironment.getApplication(), "");
	}

	@Test
	public void submitOrderWithANewAddress() throws Exception {
		startDatabases();
		final SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class,
				buy("P301", "衣物干洗", "36", "200", 0, "2,4")).setup().get();
		assertTrue(StandIns.waitFor(() -> submit.phoneInfo != null));

		submit.findViewById(R.id.add_new_address).performClick();
		Intent toNew = shadowOf(submit).getNextStartedActivity();
		assertEquals(NBulidSiteActivity.class.getName(), toNew.getComponent().getClassName());
		final NBulidSiteActivity site = Robolectric.buildActivity(NBulidSiteActivity.class, toNew).setup().get();
		((EditText) site.findViewById(R.id.et_consignee)).setText("张三");
		((EditText) site.findViewById(R.id.et_phone)).setText("13800000002");
		((EditText) site.findViewById(R.id.et_address)).setText("五一路8号");
		site.findViewById(R.id.et_region).performClick();
		Dialog cities = ShadowDialog.getLatestDialog();
		cities.findViewById(R.id.btnSubmmit).performClick();
		assertTrue(site.regionView.getText().length() > 0);
		site.findViewById(R.id.bb_save).performClick();
		assertTrue(StandIns.waitFor(() -> site.isFinishing()));
		assertEquals(11, shadowOf(site).getResultCode());

		shadowOf(submit).receiveResult(toNew, 11, null);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(submit.findViewById(R.id.lv_address)).contains("张三")));
		submit.findViewById(R.id.button2).performClick();
		assertTrue(StandIns.texts(submit.findViewById(R.id.tv_totle)).contains("¥72.00"));
		submit.findViewById(R.id.submit).performClick();
		assertTrue(StandIns.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null));
		Intent toPay = shadowOf(submit).getNextStartedActivity();
		assertEquals(FirmOrderActivity.class.getName(), toPay.getComponent().getClassName());
		Bundle order = toPay.getBundleExtra("Obundle");
		assertEquals(2, order.getInt("buynumber"));
		assertEquals("张三", order.getString("Consignee"));
		assertNotNull(order.getString("OrderNo"));

		final FirmOrderActivity pay = Robolectric.buildActivity(FirmOrderActivity.class, toPay).setup().get();
		assertTrue(StandIns.waitFor(() -> pay.accountInfo != null));
		ListView ways = (ListView) pay.findViewById(R.id.lv_payway);
		assertEquals(Arrays.asList("话费支付", "可用余额：", "200.00元", "积分兑换", "可用积分：", "8650积分"), StandIns.texts(ways));
		assertEquals("￥72.0", pay.totalView.getText().toString());
		ways.performItemClick(ways.getChildAt(1), 1, 1);
		assertEquals("400.0积分", pay.totalView.getText().toString());
	}

	@Test
	public void payOrderAnswersUnpaidUntilTheServerHasItPaid() throws Exception {
		final FirmOrderActivity pay = Robolectric.buildActivity(FirmOrderActivity.class,
				orderedFromShopDetail("P201", "2D电影票", "39", "0", 1, "1,2")).setup().get();
		assertTrue(StandIns.waitFor(() -> pay.accountInfo != null));
		assertTrue(StandIns.texts(pay.findViewById(R.id.lv_payway)).contains("话费支付"));
		assertTrue(StandIns.texts(pay.totalView).contains("￥39.0"));

		pay.findViewById(R.id.submit).performClick();
		assertTrue(StandIns.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast())));

		AppServer.setPaid(pay.getIntent().getBundleExtra("Obundle").getString("OrderNo"));
		pay.findViewById(R.id.submit).performClick();
		assertTrue(StandIns.waitFor(() -> latestPopup() != null
				&& StandIns.texts(latestPopup().getContentView()).contains("支付成功")));
		latestPopup().getContentView().findViewById(R.id.btnReght).performClick();
		assertEquals(PaidOrderActivity.class.getName(),
				shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		assertEquals(2000, shadowOf(pay).getResultCode());
	}

	@Test
	public void orderListsShowEachOrderByItsState() throws Exception {
		String coupon = orderNo(orderedFromShopDetail("P102", "50元代金券", "45", "0", 2, "1,2"));
		AppServer.setPaid(coupon);
		String unpaid = orderNo(orderedFromShopDetail("P601", "面线糊早餐", "14", "0", 1, "1,2"));

		final PayOrderActivity toPay = Robolectric.buildActivity(PayOrderActivity.class).setup().get();
		assertTrue(StandIns.waitFor(() -> StandIns.texts(toPay.findViewById(R.id.lv_order)).contains("面线糊早餐")));
		assertEquals(unpaid, toPay.orderList.get(0).getOrderNo());
		ListView rows = (ListView) toPay.findViewById(R.id.lv_order);
		rows.getChildAt(0).findViewById(R.id.tv_paysubmit).performClick();
		Intent toFirm = shadowOf(toPay).getNextStartedActivity();
		assertEquals(FirmOrderActivity.class.getName(), toFirm.getComponent().getClassName());
		assertEquals(unpaid, toFirm.getBundleExtra("Obundle").getString("OrderNo"));
		// the order's pay ways, as the server keeps them, hold one that the pay screen lists
		final FirmOrderActivity pay = Robolectric.buildActivity(FirmOrderActivity.class, toFirm).setup().get();
		assertTrue(StandIns.waitFor(() -> pay.accountInfo != null));
		assertTrue(StandIns.texts(pay.findViewById(R.id.lv_payway)).contains("话费支付"));

		final PaidOrderActivity paid = Robolectric.buildActivity(PaidOrderActivity.class).setup().get();
		assertTrue(StandIns.waitFor(() -> paid.orderList.size() > 0));
		assertEquals(coupon, paid.orderList.get(0).getOrderNo());
		final ReadyOrderActivity ready = Robolectric.buildActivity(ReadyOrderActivity.class).setup().get();
		assertTrue(StandIns.waitFor(() -> ready.orderList.size() > 0));
		assertEquals(coupon, ready.orderList.get(0).getOrderNo());
		final OrderCouponActivity coupons = Robolectric.buildActivity(OrderCouponActivity.class).setup().get();
		assertTrue(StandIns.waitFor(() -> StandIns.texts(coupons.findViewById(R.id.lv_coupon)).contains("50元代金券")));
		assertEquals(coupon, coupons.orderList.get(0).getOrderNo());
	}

	@Test
	public void orderDetailShowsTheOrderTappedInTheList() throws Exception {
		String unpaid = orderNo(orderedFromShopDetail("P601", "面线糊早餐", "14", "0", 1, "1,2"));
		final PayOrderActivity toPay = Robolectric.buildActivity(PayOrderActivity.class).setup().get();
		final OrderDetailActivity detail = openDetail(toPay, R.id.lv_order);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(detail.contentLayout).contains(unpaid)));
		List<String> shown = StandIns.texts(detail.contentLayout);
		assertTrue(shown.toString(), shown.contains("面线糊早餐") && shown.contains("14.0元"));
		assertEquals(View.GONE, detail.findViewById(R.id.bb_refund).getVisibility());
	}

	@Test
	public void refundOfAPaidOrderIsAccepted() throws Exception {
		String order = orderNo(orderedFromShopDetail("P401", "沙茶面套餐", "29", "0", 1, "1,2"));
		AppServer.setPaid(order);
		final PaidOrderActivity paid = Robolectric.buildActivity(PaidOrderActivity.class).setup().get();
		final OrderDetailActivity detail = openDetail(paid, R.id.lv_paidorder);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(detail.contentLayout).contains(order)));
		detail.findViewById(R.id.bb_refund).performClick();
		assertTrue(StandIns.waitFor(() -> "退款申请已受理".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(detail.isFinishing());
		final PaidOrderActivity again = Robolectric.buildActivity(PaidOrderActivity.class).setup().get();
		assertTrue(StandIns.waitFor(() -> StandIns.texts(again.findViewById(R.id.lv_paidorder)).contains("退款29.0元")));
	}

	@Test
	public void commentOnAReadyOrder() throws Exception {
		String order = orderNo(orderedFromShopDetail("P201", "2D电影票", "39", "0", 1, "1,2"));
		AppServer.setPaid(order);
		final ReadyOrderActivity ready = Robolectric.buildActivity(ReadyOrderActivity.class).setup().get();
		final OrderDetailActivity detail = openDetail(ready, R.id.lv_paidorder);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(detail.contentLayout).contains(order)));
		detail.findViewById(R.id.btnRight).performClick();
		Intent toComment = shadowOf(detail).getNextStartedActivity();
		assertEquals(order, toComment.getStringExtra("orderNo"));
		final CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, toComment).setup().get();
		comment.findViewById(R.id.submit_suggestion).performClick();
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
		((RatingBar) comment.findViewById(R.id.room_ratingbar)).setRating(4);
		comment.contentInput.setText("很好看");
		comment.findViewById(R.id.submit_suggestion).performClick();
		assertTrue(StandIns.waitFor(() -> comment.isFinishing()));
		assertEquals(13, shadowOf(comment).getResultCode());
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rechargeHistoryShowsPaidRechargesByTab() throws Exception {
		String phone = paidRecharge(2, 1, "50", "话费50元", "50");
		String flow = paidRecharge(3, 11, "F100", "100M流量包", "10");

		final RechargeHisActivity history = Robolectric.buildActivity(RechargeHisActivity.class).setup().get();
		final ViewPager pages = (ViewPager) history.findViewById(R.id.vPager);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(pages).contains("NO." + phone)));
		assertTrue(StandIns.texts(pages).contains("50元充值"));
		history.findViewById(R.id.tv_flow).performClick();
		assertTrue(StandIns.waitFor(() -> pages.getCurrentItem() == 1
				&& StandIns.texts(pages).contains("100M流量包") && StandIns.texts(pages).contains("NO." + flow)));
	}

	@Test
	public void phoneFareSwitchesPayWayAndOffersAmounts() throws Exception {
		Activity fare = Robolectric.buildActivity(PhoneFareActivity.class).setup().get();
		ViewGroup content = (ViewGroup) fare.findViewById(R.id.content);
		assertTrue(content.getChildAt(0) instanceof ShortcutLayout);
		fare.findViewById(R.id.rb_right).performClick();
		assertTrue(content.getChildCount() == 1 && content.getChildAt(0) instanceof CardPayLayout);
		fare.findViewById(R.id.pay_submit).performClick();
		assertTrue(latestPopup().isShowing());
		assertNotNull(latestPopup().getContentView().findViewById(R.id.wl_price));
	}

	@Test
	public void openVipAsksForATypeThenOrdersItUnpaidUntilPaid() throws Exception {
		final OpenVipActivity vip = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
		vip.findViewById(R.id.bb_login).performClick();
		assertEquals("请选择开通类型", ShadowToast.getTextOfLatestToast());
		ListView types = (ListView) vip.findViewById(R.id.lv_delicacy);
		StandIns.settle(50);
		assertTrue(StandIns.texts(types).contains("包月套餐"));
		types.performItemClick(types.getChildAt(0), 0, 0);
		vip.findViewById(R.id.bb_login).performClick();
		assertTrue(StandIns.texts(latestPopup().getContentView()).contains("你确定开通12580会员吗？"));
		latestPopup().getContentView().findViewById(R.id.btnReght).performClick();
		assertTrue(StandIns.waitFor(() -> "订购未受理".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(!vip.isFinishing());

		AppServer.setPaid(AppServer.orderNo("13800000002"));
		vip.findViewById(R.id.bb_login).performClick();
		latestPopup().getContentView().findViewById(R.id.btnReght).performClick();
		assertTrue(StandIns.waitFor(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(vip.isFinishing());
	}

	@Test
	public void pointsAndBusinessDetailScreensOpenWithTheirTitles() throws Exception {
		startDatabases();
		Intent points = new Intent(RuntimeEnvironment.getApplication(), PointsConvertActivity.class)
				.putExtra("titleName", "积分兑换");
		Activity convert = Robolectric.buildActivity(PointsConvertActivity.class, points).setup().get();
		assertTrue(StandIns.texts(convert.findViewById(R.id.tvTitle)).contains("积分兑换"));
		Activity business = Robolectric.buildActivity(BussinessDetailActivity.class).setup().get();
		assertTrue(StandIns.texts(business.findViewById(R.id.tvTitle)).contains(business.getString(R.string.str_title_conpon)));
		business.findViewById(R.id.btnBack).performClick();
		assertTrue(business.isFinishing());
	}

	@Test
	public void couponRowReusedForACouponWithAnExpiryShowsTheExpiry() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		OrderListBean noExpiry = new OrderListBean();
		noExpiry.setProductName("50元代金券");
		OrderListBean withExpiry = new OrderListBean();
		withExpiry.setProductName("30元代金券");
		withExpiry.setOverTime("2027-01-31");
		CouponAdapter adapter = new CouponAdapter(screen, Arrays.asList(noExpiry, withExpiry));
		ListView rows = new ListView(screen);
		View row = adapter.getView(0, null, rows);
		assertEquals(Arrays.asList("50元代金券"), StandIns.texts(row));
		// the list hands the same row back for the next coupon
		assertEquals(Arrays.asList("30元代金券", "失效时间:2027-01-31"), StandIns.texts(adapter.getView(1, row, rows)));
	}

	@Test
	public void pointsListRowShowsTheShopNameDetailAndPrices() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		ShopBean shop = new ShopBean();
		shop.setProductName("电影兑换券");
		shop.setDescription("全市影院通用");
		shop.setScorePrice(400);
		shop.setMarketPrice("40");
		shop.setPayNums(12);
		View row = new ShopAdapter(screen, Arrays.asList(shop)).getView(0, null, new ListView(screen));
		assertEquals(Arrays.asList("电影兑换券", "全市影院通用", "400积分", "40元", "12人兑换"), StandIns.texts(row));
	}

	@Test
	public void addressListEditAndDelete() throws Exception {
		startDatabases();
		AddressBean address = new AddressBean();
		address.setConsigneeName("王五");
		address.setTelephone("13900000002");
		address.setMobile("13900000002");
		address.setAddrCode("350102001000");
		address.setAddress("东街1号");
		address.setZipCode("");
		address.setCard("");
		address.setCardType("");
		final boolean[] saved = new boolean[1];
		ApiRequests.saveAddress(RuntimeEnvironment.getApplication(), address, "add", 0, new ResponseCallback() {
			@Override
			public void onResponse(int code, String message, int total) {
				saved[0] = total == 1;
			}
		});
		assertTrue(StandIns.waitFor(() -> saved[0]));

		final MDeliSiteActivity sites = Robolectric.buildActivity(MDeliSiteActivity.class).setup().get();
		final ListView siteRows = (ListView) sites.findViewById(R.id.lv_address);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(siteRows).contains("王五")));
		View row = siteRows.getChildAt(consigneeIndex(sites.addressList, "王五") - siteRows.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f;
		siteRows.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		siteRows.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y, 0));
		assertEquals(NBulidSiteActivity.class.getName(),
				shadowOf(sites).getNextStartedActivity().getComponent().getClassName());

		final SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class,
				buy("P501", "欢唱三小时", "98", "0", 0, "1,2")).setup().get();
		final ListView rows = (ListView) submit.findViewById(R.id.lv_address);
		assertTrue(StandIns.waitFor(() -> consigneeIndex(submit.addressList, "王五") >= 0));
		int index = consigneeIndex(submit.addressList, "王五");
		rows.performItemClick(null, index, index);
		Intent toEdit = shadowOf(submit).getNextStartedActivity();
		final NBulidSiteActivity edit = Robolectric.buildActivity(NBulidSiteActivity.class, toEdit).setup().get();
		EditText consignee = (EditText) edit.findViewById(R.id.et_consignee);
		assertEquals("王五", consignee.getText().toString());
		assertTrue(StandIns.waitFor(() -> edit.regionView.getText().toString().contains("鼓东街道")));
		consignee.setText("王小五");
		edit.findViewById(R.id.bb_save).performClick();
		assertTrue(StandIns.waitFor(() -> edit.isFinishing()));
		shadowOf(submit).receiveResult(toEdit, shadowOf(edit).getResultCode(), null);
		assertTrue(StandIns.waitFor(() -> consigneeIndex(submit.addressList, "王小五") >= 0));
		assertEquals(-1, consigneeIndex(submit.addressList, "王五"));

		// A long press asks to delete and opens no edit screen.
		row = rows.getChildAt(consigneeIndex(submit.addressList, "王小五") - rows.getFirstVisiblePosition());
		y = row.getTop() + row.getHeight() / 2f;
		rows.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
		rows.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, y, 0));
		StandIns.settle(100);
		assertNull(shadowOf(submit).getNextStartedActivity());
		assertTrue(StandIns.texts(latestPopup().getContentView()).contains("确定是否删除?"));
		latestPopup().getContentView().findViewById(R.id.btnReght).performClick();
		assertTrue(StandIns.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(-1, consigneeIndex(submit.addressList, "王小五"));
	}

	@Test
	public void submitOrderAboveThePhoneBalanceOffersARecharge() throws Exception {
		startDatabases();
		final SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class,
				buy("P501", "欢唱三小时", "98", "0", 0, "1,2")).setup().get();
		assertTrue(StandIns.waitFor(() -> submit.phoneInfo != null));
		submit.findViewById(R.id.button2).performClick();
		submit.findViewById(R.id.button2).performClick();
		submit.findViewById(R.id.submit).performClick();
		assertTrue(StandIns.texts(latestPopup().getContentView()).contains("您的话费余额不足，至少需充值:94.0元,是否前去充值！"));
		latestPopup().getContentView().findViewById(R.id.btnReght).performClick();
		Intent toRecharge = shadowOf(submit).getNextStartedActivity();
		assertEquals(RechargeMain.class.getName(), toRecharge.getComponent().getClassName());
		assertEquals(0, toRecharge.getIntExtra("currIndex", -1));
	}

	// ---- helpers

	/** The bundle ShopDetailLayout's buy sends to SubmitOrderActivity. */
	private static Intent buy(String productId, String name, String price, String integral, int buyType,
			String payWays) {
		Bundle bundle = new Bundle();
		bundle.putInt("Limitnumber", 0);
		bundle.putString("newPrice", price);
		bundle.putString("integral", integral);
		bundle.putString("productId", productId);
		bundle.putInt("buyType", buyType);
		bundle.putString("productName", name);
		ArrayList<PayWay> ways = new ArrayList<PayWay>();
		for (String id : payWays.split(",")) {
			PayWay way = new PayWay();
			way.setId(id);
			way.setName(id.equals("2") ? "话费支付" : id.equals("4") ? "积分兑换" : "在线支付");
			ways.add(way);
		}
		bundle.putSerializable("payWay", ways);
		return new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class).putExtra("Obundle", bundle);
	}

	/** An order made through the submit screen (no address); returns the intent it opens the pay screen with. */
	private static Intent orderedFromShopDetail(String productId, String name, String price, String integral,
			int buyType, String payWays) throws Exception {
		final SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class,
				buy(productId, name, price, integral, buyType, payWays)).setup().get();
		assertTrue(StandIns.waitFor(() -> submit.phoneInfo != null));
		submit.findViewById(R.id.submit).performClick();
		assertTrue(StandIns.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null));
		return shadowOf(submit).getNextStartedActivity();
	}

	/** A recharge of the user's number through the app's client, made paid; returns its order number. */
	private static String paidRecharge(int type, int typeItem, String commodityId, String name, String amount)
			throws Exception {
		final String[] orderNo = new String[1];
		ApiRequests.recharge(RuntimeEnvironment.getApplication(), "U1001", type, typeItem, commodityId, "13800000002",
				name, amount, new ResponseCallback() {
					@SuppressWarnings("rawtypes")
					@Override
					public void onResponse(int code, List list, String message, int total) {
						orderNo[0] = ((RechargeBean) list.get(0)).getOrderNo();
					}
				});
		assertTrue(StandIns.waitFor(() -> orderNo[0] != null));
		AppServer.setPaid(orderNo[0]);
		return orderNo[0];
	}

	/** What MainActivity does at start: makes the city and area databases that address rows and area pickers read. */
	private static void startDatabases() throws Exception {
		final int[] ready = new int[1];
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				ready[0]++;
			}
		};
		new DBCity().initCityDB(RuntimeEnvironment.getApplication(), handler);
		new DBArea().initDBArea(RuntimeEnvironment.getApplication(), handler);
		assertTrue(StandIns.waitFor(() -> ready[0] == 2));
	}

	private static String orderNo(Intent toFirmOrder) {
		return toFirmOrder.getBundleExtra("Obundle").getString("OrderNo");
	}

	/** Taps the list's first row once it has one and opens the detail screen it starts. */
	private static OrderDetailActivity openDetail(Activity list, int listId) throws Exception {
		final ListView rows = (ListView) list.findViewById(listId);
		assertTrue(StandIns.waitFor(() -> rows.getChildCount() > 1));
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Intent toDetail = shadowOf(list).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
		return Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get();
	}

	private static int consigneeIndex(List<AddressBean> addresses, String name) {
		for (int i = 0; i < addresses.size(); i++) {
			if (name.equals(addresses.get(i).getConsigneeName())) {
				return i;
			}
		}
		return -1;
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
