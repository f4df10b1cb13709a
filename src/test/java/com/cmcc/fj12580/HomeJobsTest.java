package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.statistics.Global;
import com.renverix.barcode.CaptureActivity;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home tab: banners and the brand coupon pager, quick entries, recommended shops with paging and
 * pull-to-refresh, the city picker and the scan button.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	private MainActivity main;
	private HomeFragment home;

	@BeforeClass
	public static void servers() throws Exception {
		StandIns.start();
	}

	@Before
	@After
	public void theDefaultCity() {
		Global.getInstance().setSelect_cityCode("FZS");
		Global.getInstance().setSelect_areaCode("");
		Global.getInstance().setSelect_area("福州");
	}

	private void startMain() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		home = (HomeFragment) main.fragments.get(0);
	}


	@Test
	public void bannersAndBrandPagerShowTheCityAndOpenTheirScreens() throws Exception {
		startMain();
		assertTrue(StandIns.waitFor(() -> home.bannerPager.getAdapter() != null
				&& home.bannerPager.getAdapter().getCount() == 4 && home.businessPager.getAdapter() != null
				&& home.businessPager.getAdapter().getCount() == 1));
		assertEquals(4, home.indicatorGroup.getChildCount());

		home.businessPager.getChildAt(0).findViewById(R.id.business_right).performClick();
		Intent brand = shadowOf(main).getNextStartedActivity();
		assertEquals(CommercialActivity.class.getName(), brand.getComponent().getClassName());
		assertEquals("B2", brand.getStringExtra("contentId"));
		assertEquals("星光影城", brand.getStringExtra("titleName"));

		home.bannerPager.getChildAt(0).findViewById(R.id.homegal_iv).performClick();
		Intent banner = shadowOf(main).getNextStartedActivity();
		assertEquals(ShopDetailActivity.class.getName(), banner.getComponent().getClassName());
		assertEquals("P101", banner.getStringExtra("productId"));
		home.bannerPager.getChildAt(1).findViewById(R.id.homegal_iv).performClick();
		assertEquals(CouponsActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// the banners turn every 4 s through all four
		Set<Integer> shown = new HashSet<Integer>();
		for (int i = 0; i < 8; i++) {
			ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS);
			shown.add(home.bannerPager.getCurrentItem());
		}
		assertTrue(shown.toString(), shown.contains(3));

		// the page banner and the list banner
		home.bannerPager.setCurrentItem(2, false);
		java.util.Map<String, Intent> opened = new java.util.HashMap<String, Intent>();
		for (int i = 0; i < home.bannerPager.getChildCount(); i++) {
			home.bannerPager.getChildAt(i).findViewById(R.id.homegal_iv).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			opened.put(next.getComponent().getClassName(), next);
		}
		Intent page = opened.get(ATWebActivity.class.getName());
		assertEquals("活动", page.getStringExtra("titlett"));
		assertEquals(System.getProperty("fj.app.url") + "/act/banner.html", page.getStringExtra("actionUrl"));
		final CommodityActivity list = Robolectric.buildActivity(CommodityActivity.class,
				opened.get(CommodityActivity.class.getName())).setup().get();
		assertEquals("休闲娱乐", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
		assertTrue(StandIns.waitFor(() -> StandIns.texts(list.findViewById(R.id.lv_delicacy)).contains("2D电影票")));
	}

	@Test
	public void quickEntriesOpenTheirScreensAndFoodGoesThroughAllEntries() throws Exception {
		startMain();
		final GridView grid = (GridView) home.getView().findViewById(R.id.gv_fast_entrance);
		assertTrue(StandIns.waitFor(() -> grid.getAdapter().getCount() == 5));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals(CouponsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// 美食 names a screen that isn't there: the grid falls back to all entries
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent all = shadowOf(main).getNextStartedActivity();
		assertEquals(NFastEnterActivity.class.getName(), all.getComponent().getClassName());
		final NFastEnterActivity entries = Robolectric.buildActivity(NFastEnterActivity.class, all).setup().get();
		final GridView entryGrid = (GridView) entries.findViewById(R.id.gv_fast_enter);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(entryGrid).contains("美食")));
		entryGrid.performItemClick(entryGrid.getChildAt(0), 0, 0);
		final DelicacyActivity food = Robolectric.buildActivity(DelicacyActivity.class,
				shadowOf(entries).getNextStartedActivity()).setup().get();
		assertEquals("美食", ((TextView) food.findViewById(R.id.tvTitle)).getText().toString());
		final View shops = food.findViewById(R.id.lv_delicacy);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(shops).containsAll(java.util.Arrays.asList("双人火锅套餐", "50元代金券"))));
		assertTrue(StandIns.texts(shops).toString(), !StandIns.texts(shops).contains("2D电影票")
				&& !StandIns.texts(shops).contains("衣物干洗"));
	}

	@Test
	public void theAllEntriesScreenOpensAnEntryByItsSearchType() throws Exception {
		// 厦门 has entries of its own, the last one the screen of all entries
		PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString("area_select_city_code", "XMS");
		PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString("area_select_city_name", "厦门");
		startMain();
		final GridView grid = (GridView) home.getView().findViewById(R.id.gv_fast_entrance);
		assertTrue(StandIns.waitFor(() -> grid.getAdapter().getCount() == 4));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		Intent all = shadowOf(main).getNextStartedActivity();
		assertEquals(NFastEnterActivity.class.getName(), all.getComponent().getClassName());

		final NFastEnterActivity entries = Robolectric.buildActivity(NFastEnterActivity.class, all).setup().get();
		final GridView entryGrid = (GridView) entries.findViewById(R.id.gv_fast_enter);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(entryGrid).contains("惠玩")));
		entryGrid.performItemClick(entryGrid.getChildAt(1), 1, 1);
		assertEquals(HuiWantActivity.class.getName(),
				shadowOf(entries).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void scanButtonOpensTheScannerForItsRequest() throws Exception {
		startMain();
		home.getView().findViewById(R.id.btnRight).performClick();
		ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
		assertEquals(2001, scan.requestCode);
	}

	@Test
	public void recommendedShopsPageOnAtTheBottomAndRefreshWhenPulled() throws Exception {
		// A city chosen earlier, as the city picker stores it: 宁德 has twelve shops, ten a page.
		PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString("area_select_city_code", "NDS");
		PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString("area_select_city_name", "宁德");
		startMain();
		final ListView shops = (ListView) home.getView().findViewById(R.id.listview);
		assertTrue(StandIns.waitFor(() -> home.shopList.size() == 10));
		assertEquals(View.VISIBLE, home.moreView.getFooterView().getVisibility());

		ScrollView scroll = home.refreshScrollView.getRefreshableView();
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		assertTrue(StandIns.waitFor(() -> home.shopList.size() == 12));
		assertEquals(View.GONE, home.moreView.getFooterView().getVisibility());
		assertTrue(StandIns.texts(shops).contains("宁德鱼丸12份"));

		scroll.scrollTo(0, 0);
		StandIns.pull(home.refreshScrollView);
		assertTrue(StandIns.waitFor(() -> home.shopList.size() == 10));
		assertEquals("宁德鱼丸1份", home.shopList.get(0).getProductName());

		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		shops.performItemClick(null, 1, 1);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("P902", detail.getStringExtra("productId"));
	}

	@Test
	public void aCityChosenInThePickerReloadsTheHomeTab() throws Exception {
		startMain();
		assertTrue(StandIns.waitFor(() -> main.citySelectPopup != null && home.shopList.size() == 5));
		home.cityButton.performClick();
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(picker.isShowing());
		picker.getContentView().findViewById(R.id.tvCity2).performClick();
		GridView areas = (GridView) picker.getContentView().findViewById(R.id.gvCity1);
		assertEquals("[思明区]", StandIns.texts(areas.getAdapter().getView(1, null, areas)).toString());
		areas.performItemClick(areas.getChildAt(0), 0, 0);
		assertEquals("厦门", home.cityButton.getText().toString());
		assertEquals("XMS", Global.getInstance().getSelect_cityCode());
		assertTrue(StandIns.waitFor(() -> home.bannerPager.getAdapter().getCount() == 1
				&& StandIns.texts(home.getView().findViewById(R.id.listview)).contains("沙茶面套餐")));
		assertEquals(2, home.shopList.size());
	}
}
