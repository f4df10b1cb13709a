package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.beans.FastEntrance;
import com.cmcc.fj12580.statistics.DBArea;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Browse: coupons, food, category and brand shops, categories, shop search, shop detail and the
 * favourites list, each opened as its opener opens it, against the app server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

	private Application app;

	@Before
	public void servers() throws Exception {
		StandIns.start();
		app = RuntimeEnvironment.getApplication();
		Global.getInstance().setSelect_cityCode("FZS");
		Global.getInstance().setSelect_areaCode("");
	}

	@After
	public void logout() {
		Global.getInstance().setUserId(app, "");
	}

	@Test
	public void couponsShowStoresCouponsAndABrandsShops() throws Exception {
		buildAreaDatabase();
		Intent intent = MDeal.intoFastEntrance(app, 3, entrance("0", "0", "3", "优惠券"));
		final CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, intent).setup().get();
		final ExpandableListView groups = (ExpandableListView) coupons.findViewById(R.id.el_conpon);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(groups).containsAll(
				Arrays.asList("50元代金券", "星光影城仓山店", "观影免费券"))));
		assertTrue(!StandIns.texts(groups).contains("双人火锅套餐"));
		groups.findViewById(R.id.rllayout).performClick();
		Intent detail = shadowOf(coupons).getNextStartedActivity();
		assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("P102", detail.getStringExtra("productId"));

		final ViewGroup pager = (ViewGroup) coupons.findViewById(R.id.coupon_mDViewPager);
		assertTrue(StandIns.waitFor(() -> pager.findViewById(R.id.business_1) != null));
		pager.findViewById(R.id.business_1).performClick();
		final ListView shops = (ListView) coupons.findViewById(R.id.lv_sinle_coupon);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(shops).contains("衣物干洗")));
		assertTrue(!StandIns.texts(shops).contains("50元代金券"));
		assertEquals(View.GONE, groups.getVisibility());
		clickRow(shops, 0);
		assertEquals("P301", shadowOf(coupons).getNextStartedActivity().getStringExtra("productId"));
	}

	@Test
	public void aBrandsListLeftByBackStaysLeftWhenTheAppReturns() throws Exception {
		buildAreaDatabase();
		Intent intent = MDeal.intoFastEntrance(app, 3, entrance("0", "0", "3", "优惠券"));
		ActivityController<CouponsActivity> controller = Robolectric.buildActivity(CouponsActivity.class, intent).setup();
		final CouponsActivity coupons = controller.get();
		final ViewGroup pager = (ViewGroup) coupons.findViewById(R.id.coupon_mDViewPager);
		assertTrue(StandIns.waitFor(() -> pager.findViewById(R.id.business_1) != null));
		pager.findViewById(R.id.business_1).performClick();
		final ListView shops = (ListView) coupons.findViewById(R.id.lv_sinle_coupon);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(shops).contains("衣物干洗")));
		coupons.findViewById(R.id.btnBack).performClick();

		controller.pause().stop().restart().start().resume();
		StandIns.settle(300);
		assertEquals(View.VISIBLE, coupons.findViewById(R.id.el_conpon).getVisibility());
		assertEquals(View.GONE, shops.getVisibility());
	}

	@Test
	public void couponSearchShowsTheShopsOfTheWord() throws Exception {
		buildAreaDatabase();
		Intent intent = MDeal.intoFastEntrance(app, 3, entrance("0", "0", "3", "优惠券"));
		final CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, intent).setup().get();
		coupons.findViewById(R.id.btnRight).performClick();
		View bar = shadowOf(app).getLatestPopupWindow().getContentView();
		((EditText) bar.findViewById(R.id.etHintContent)).setText("代金");
		bar.findViewById(R.id.bb_search).performClick();
		final ListView shops = (ListView) coupons.findViewById(R.id.lv_sinle_coupon);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(shops).contains("50元代金券")));
		assertEquals(1, coupons.shops.size());
		assertTrue(!shadowOf(app).getLatestPopupWindow().isShowing());
	}

	@Test
	public void foodShopsOfTheQuickEntryOpenTheirDetailSortAndFilterByArea() throws Exception {
		buildAreaDatabase();
		Intent intent = MDeal.intoFastEntrance(app, 1, entrance("26", "26", "1", "美食"));
		final DelicacyActivity food = Robolectric.buildActivity(DelicacyActivity.class, intent).setup().get();
		final ListView list = (ListView) food.findViewById(R.id.lv_delicacy);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(list).contains("50元代金券")));
		assertTrue(StandIns.texts(list).contains("双人火锅套餐") && !StandIns.texts(list).contains("2D电影票"));
		assertEquals("美食", food.titleView.getText().toString());
		clickRow(list, 0);
		Intent detail = shadowOf(food).getNextStartedActivity();
		assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("P101", detail.getStringExtra("productId"));
		assertEquals(1, detail.getIntExtra("reqType", -1));

		food.findViewById(R.id.navigation_right).performClick();
		assertTrue(StandIns.waitFor(() -> popupList() != null && popupList().getCount() > 2));
		clickText(popupList(), "价格最低");
		assertTrue(StandIns.waitFor(() -> food.shops.size() == 2));
		assertEquals("P102", food.shops.get(0).getProductId());

		food.findViewById(R.id.navigation_middle).performClick();
		assertTrue(StandIns.waitFor(() -> popupList() != null && StandIns.texts(popupList()).contains("仓山区")));
		final int toasts = ShadowToast.shownToastCount();
		clickText(popupList(), "仓山区");
		// no food in that district: the list stays empty and the server's answer is told
		assertTrue(StandIns.waitFor(() -> ShadowToast.shownToastCount() > toasts));
		assertTrue(food.shops.isEmpty());
		assertEquals("仓山区", ((TextView) food.findViewById(R.id.navigation_middle)).getText().toString());
	}

	@Test
	public void categoriesOpenTheShopsOfASecondCategory() throws Exception {
		buildAreaDatabase();
		Intent intent = MDeal.intoFastEntrance(app, 8, entrance("0", "0", "8", "分类"));
		final MClassifyActivity classify = Robolectric.buildActivity(MClassifyActivity.class, intent).setup().get();
		final ExpandableListView list = (ExpandableListView) classify.findViewById(R.id.el_classify);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(list).contains("休闲娱乐")));
		assertTrue(StandIns.texts(list).contains("电影"));

		clickRow((AdapterView<?>) classify.adapter.getChildView(1, 0, true, null, list)
				.findViewById(R.id.gv_classify), 0);
		Intent toShops = shadowOf(classify).getNextStartedActivity();
		assertEquals(CommodityActivity.class.getName(), toShops.getComponent().getClassName());

		final CommodityActivity shops = Robolectric.buildActivity(CommodityActivity.class, toShops).setup().get();
		final ListView shopList = (ListView) shops.findViewById(R.id.lv_delicacy);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(shopList).contains("2D电影票")));
		assertTrue(!StandIns.texts(shopList).contains("双人火锅套餐"));

		// the fixed groups after the shop categories: bus tickets, then the recharge centre
		int groups = classify.adapter.getGroupCount();
		clickRow((AdapterView<?>) classify.adapter.getChildView(groups - 3, 0, true, null, list)
				.findViewById(R.id.gv_classify), 0);
		assertEquals(com.cmcc.fj12580.busticket.BusTicketActivity.class.getName(),
				shadowOf(classify).getNextStartedActivity().getComponent().getClassName());
		clickRow((AdapterView<?>) classify.adapter.getChildView(groups - 1, 0, true, null, list)
				.findViewById(R.id.gv_classify), 1);
		Intent recharge = shadowOf(classify).getNextStartedActivity();
		assertEquals(com.cmcc.fj12580.flow.RechargeMain.class.getName(), recharge.getComponent().getClassName());
		assertEquals(1, recharge.getIntExtra("currIndex", -1));
	}

	@Test
	public void categoryShopsFilterByAnotherClassify() throws Exception {
		buildAreaDatabase();
		Intent intent = new Intent(app, CommodityActivity.class).putExtra("contentId", "2701")
				.putExtra("titleName", "电影").putExtra("type", 2);
		final CommodityActivity shops = Robolectric.buildActivity(CommodityActivity.class, intent).setup().get();
		final ListView list = (ListView) shops.findViewById(R.id.lv_delicacy);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(list).contains("2D电影票")));

		shops.findViewById(R.id.navigation_left).performClick();
		final View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		final ListView first = (ListView) popup.findViewById(R.id.classi_listview1);
		assertTrue(StandIns.waitFor(() -> first.getAdapter().getCount() > 1));
		clickText(first, "美食");
		ListView second = (ListView) popup.findViewById(R.id.classi_listview2);
		clickText(second, "火锅");
		assertTrue(StandIns.waitFor(() -> StandIns.texts(list).contains("双人火锅套餐")));
		assertTrue(!StandIns.texts(list).contains("2D电影票") && !StandIns.texts(list).contains("50元代金券"));
		assertEquals("火锅", shops.titleView.getText().toString());
	}

	@Test
	public void categoryShopsOfAnEntryOpenTheirDetail() throws Exception {
		buildAreaDatabase();
		Intent intent = MDeal.intoFastEntrance(app, 2, entrance("28", "28", "2", "生活服务"));
		final CommodityActivity shops = Robolectric.buildActivity(CommodityActivity.class, intent).setup().get();
		final ListView list = (ListView) shops.findViewById(R.id.lv_delicacy);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(list).contains("衣物干洗")));

		clickRow(list, 0);
		Intent detail = shadowOf(shops).getNextStartedActivity();
		assertEquals("P301", detail.getStringExtra("productId"));
	}

	@Test
	public void brandShopsOpenTheirDetail() throws Exception {
		Intent intent = new Intent(app, CommercialActivity.class).putExtra("contentId", "B2")
				.putExtra("titleName", "星光影城");
		final CommercialActivity brand = Robolectric.buildActivity(CommercialActivity.class, intent).setup().get();
		final ListView list = (ListView) brand.findViewById(R.id.lv_commerical);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(list).contains("2D电影票")));
		assertTrue(!StandIns.texts(list).contains("双人火锅套餐"));

		clickRow(list, 0);
		Intent detail = shadowOf(brand).getNextStartedActivity();
		assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
	}

	@Test
	public void searchByHotWordAndByTypedWordShowsTheShopsFound() throws Exception {
		final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		final AdapterView<?> words = (AdapterView<?>) search.findViewById(R.id.gv_hot_words);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(words).contains("火锅")));
		clickRow(words, 0);
		Intent toResult = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), toResult.getComponent().getClassName());
		assertEquals("火锅", toResult.getStringExtra("keyWord"));

		((EditText) search.findViewById(R.id.et_search)).setText("电影");
		search.findViewById(R.id.btn_search).performClick();
		toResult = shadowOf(search).getNextStartedActivity();
		final SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, toResult).setup().get();
		final ListView list = (ListView) result.findViewById(R.id.lv_result);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(list).contains("2D电影票")));
		assertTrue(!StandIns.texts(list).contains("双人火锅套餐"));
		clickRow(list, 0);
		assertEquals(ShopDetailActivity.class.getName(),
				shadowOf(result).getNextStartedActivity().getComponent().getClassName());

		// a word with no shops closes the results with a notice
		Intent none = new Intent(app, SearchResultActivity.class).putExtra("keyWord", "滑雪").putExtra("type", "3");
		final SearchResultActivity empty = Robolectric.buildActivity(SearchResultActivity.class, none).setup().get();
		assertTrue(StandIns.waitFor(() -> empty.isFinishing()));
		assertEquals(app.getString(R.string.seach_no_data), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shopDetailShowsTheProductBranchesCommentsAndCountdown() throws Exception {
		final ShopDetailActivity detail = openDetail(1, "P101");
		List<String> shown = StandIns.texts(detail.detailView);
		assertTrue(shown.toString(), shown.contains("双人火锅套餐"));
		assertTrue(shown.toString(), shown.contains("闽味坊台江店"));
		assertTrue(StandIns.waitFor(() -> StandIns.texts(detail.detailView).contains("味道不错，分量足")));
		String left = ((android.widget.TextView) detail.findViewById(R.id.tv_detail_time)).getText().toString();
		assertTrue(left, left.startsWith("剩余"));
	}

	@Test
	public void shopDetailPicturesOpenTheGallery() throws Exception {
		// the More tab's picture switch on
		app.getSharedPreferences("image_switch", 0).edit().putBoolean("isOpenImg", true).commit();
		ShopDetailActivity detail = openDetail(0, "P101");
		detail.findViewById(R.id.iv_detail_img).performClick();
		Intent gallery = shadowOf(detail).getNextStartedActivity();
		assertEquals(DetailImageActivity.class.getName(), gallery.getComponent().getClassName());
		Activity pictures = Robolectric.buildActivity(DetailImageActivity.class, gallery).setup().get();
		final AdapterView<?> pics = (AdapterView<?>) pictures.findViewById(R.id.pgImg);
		assertEquals(2, pics.getCount());
		assertTrue(StandIns.waitFor(() -> pics.getSelectedView() instanceof ImageView
				&& ((ImageView) pics.getSelectedView()).getDrawable() != null));
	}

	@Test
	public void shopDetailShareOffersTheProduct() throws Exception {
		ShopDetailActivity detail = openDetail(0, "P101");
		detail.findViewById(R.id.btnRight).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("双人火锅套餐") && text.contains("/pic/p101.png"));
	}

	@Test
	public void favouriteNeedsLoginThenTogglesAndTheFavouritesListDeletesIt() throws Exception {
		final ShopDetailActivity detail = openDetail(2, "P202");
		detail.favoriteIcon.performClick();
		Intent login = shadowOf(detail).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

		logIn();
		shadowOf(detail).receiveResult(login, Activity.RESULT_OK, new Intent());
		detail.favoriteIcon.performClick();
		assertTrue(StandIns.waitFor(() -> detail.isFavorite));

		Intent intent = new Intent(app, CollectShopActivity.class).putExtra("categoryId", 2)
				.putExtra("titleName", "我的优惠券");
		final CollectShopActivity favourites = Robolectric.buildActivity(CollectShopActivity.class, intent).setup().get();
		final ListView list = (ListView) favourites.findViewById(R.id.lv_delicacy);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(list).contains("观影免费券")));
		drag(list, list.getChildAt(0), 300);
		Intent again = shadowOf(favourites).getNextStartedActivity();
		assertEquals("P202", again.getStringExtra("productId"));
		assertEquals(2, again.getIntExtra("reqType", -1));
		drag(list, list.getChildAt(0), 100);
		list.getChildAt(0).findViewById(R.id.ll_delete).performClick();
		assertTrue(StandIns.waitFor(() -> !StandIns.texts(list).contains("观影免费券")));

		detail.loadFavoriteStatus();
		assertTrue(StandIns.waitFor(() -> !detail.isFavorite));
	}

	@Test
	public void buyAsksForLoginAndABoundPhoneThenOpensTheOrderFormWithTheProduct() throws Exception {
		ShopDetailActivity detail = openDetail(1, "P101");
		detail.findViewById(R.id.btn_buy).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		// a user without a bound phone is asked to bind one first
		Global.getInstance().setUserId(app, "U1000");
		detail.findViewById(R.id.btn_buy).performClick();
		View ask = shadowOf(app).getLatestPopupWindow().getContentView();
		assertTrue(StandIns.texts(ask).contains("你还没有绑定手机号，是否前去绑定手机号！"));
		ask.findViewById(R.id.btnReght).performClick();
		assertEquals(BindingPhoneActivtiy.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		logIn();
		detail.findViewById(R.id.btn_buy).performClick();
		Intent order = shadowOf(detail).getNextStartedActivity();
		assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
		Bundle bundle = order.getBundleExtra("Obundle");
		assertEquals("P101", bundle.getString("productId"));
		assertEquals("128", bundle.getString("newPrice"));
		assertEquals(1, bundle.getInt("buyType"));
		assertEquals("双人火锅套餐", bundle.getString("productName"));
		Activity form = Robolectric.buildActivity(SubmitOrderActivity.class, order).setup().get();
		assertTrue(StandIns.texts(form.getWindow().getDecorView()).contains("双人火锅套餐"));
	}

	private ShopDetailActivity openDetail(int reqType, String productId) throws Exception {
		Intent intent = new Intent(app, ShopDetailActivity.class).putExtra("reqType", reqType)
				.putExtra("productId", productId).putExtra("productName", MDeal.getDetailName(reqType));
		final ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
		assertTrue(StandIns.waitFor(() -> detail.shopDetail != null));
		return detail;
	}

	/** As the login callback leaves it. */
	private void logIn() {
		Global.getInstance().setUserId(app, "U1000");
		PreferenceStore.getInstance(app).put("mobileNumber", "13800000001");
		PreferenceStore.getInstance(app).put("HomeCity", "FZS");
	}

	/** A finger put on the row at x 300 and lifted at x: a tap when it stays, a delete swipe leftwards. */
	private static void drag(View list, View row, float x) {
		float y = row.getTop() + row.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (300 + x) / 2, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The list of the popup shown last. */
	private static ListView popupList() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup == null || !popup.isShowing() ? null : findList(popup.getContentView());
	}

	private static ListView findList(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView list = findList(((ViewGroup) view).getChildAt(i));
				if (list != null) {
					return list;
				}
			}
		}
		return null;
	}

	/** Clicks the row of the list that shows the text. */
	private static void clickText(AdapterView<?> list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (StandIns.texts(row).contains(text)) {
				list.performItemClick(row, i, list.getAdapter().getItemId(i));
				return;
			}
		}
		throw new AssertionError(text + " not in " + StandIns.texts(list));
	}

	private static FastEntrance entrance(String id, String mappId, String searchType, String title) {
		FastEntrance entrance = new FastEntrance();
		entrance.setId(id);
		entrance.setMappId(mappId);
		entrance.setSearchType(searchType);
		entrance.setTitle(title);
		return entrance;
	}

	private static void clickRow(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getAdapter().getItemId(position));
	}

	/** The main screen builds the area database at its start; a screen opened alone needs it first. */
	private void buildAreaDatabase() throws Exception {
		final boolean[] ready = {false};
		new DBArea().initDBArea(app, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				ready[0] = msg.what == 0;
			}
		});
		assertTrue(StandIns.waitFor(() -> ready[0]));
	}
}
