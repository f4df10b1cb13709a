package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.cmcc.fj12580.statistics.Global;
import com.renverix.barcode.CaptureActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

	@Before
	public void start() throws Exception {
		// In @Before: the application that StandIns.start reads exists only once a test runs.
		StandIns.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		home = (HomeFragment) main.fragments.get(0);
	}

	@After
	public void backToTheDefaultCity() {
		Global.getInstance().setSelect_cityCode("FZS");
		Global.getInstance().setSelect_areaCode("");
		Global.getInstance().setSelect_area("福州");
	}

	@Test
	public void bannersAndBrandPagerShowTheCityAndOpenTheirScreens() throws Exception {
		assertTrue(StandIns.waitFor(() -> home.bannerPager.getAdapter() != null
				&& home.bannerPager.getAdapter().getCount() == 2 && home.businessPager.getAdapter() != null
				&& home.businessPager.getAdapter().getCount() == 1));
		assertEquals(2, home.indicatorGroup.getChildCount());

		home.businessPager.getChildAt(0).findViewById(R.id.business_right).performClick();
		Intent brand = shadowOf(main).getNextStartedActivity();
		assertEquals(CommercialActivity.class.getName(), brand.getComponent().getClassName());
		assertEquals("B2", brand.getStringExtra("contentId"));
		assertEquals("星光影城", brand.getStringExtra("titleName"));

		home.bannerPager.getChildAt(0).findViewById(R.id.homegal_iv).performClick();
		Intent banner = shadowOf(main).getNextStartedActivity();
		assertEquals(ShopDetailActivity.class.getName(), banner.getComponent().getClassName());
		assertEquals("P101", banner.getStringExtra("productId"));
	}

	@Test
	public void aQuickEntryOpensItsScreen() throws Exception {
		final GridView grid = (GridView) home.getView().findViewById(R.id.gv_fast_entrance);
		assertTrue(StandIns.waitFor(() -> grid.getAdapter().getCount() == 5));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent all = shadowOf(main).getNextStartedActivity();
		assertEquals(NFastEnterActivity.class.getName(), all.getComponent().getClassName());

		final NFastEnterActivity entries = Robolectric.buildActivity(NFastEnterActivity.class, all).setup().get();
		final GridView entryGrid = (GridView) entries.findViewById(R.id.gv_fast_enter);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(entryGrid).contains("汽车票")));
		entryGrid.performItemClick(entryGrid.getChildAt(4), 4, 4);
		assertEquals(com.cmcc.fj12580.busticket.BusTicketActivity.class.getName(),
				shadowOf(entries).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void scanButtonOpensTheScannerForItsRequest() throws Exception {
		home.getView().findViewById(R.id.btnRight).performClick();
		ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
		assertEquals(2001, scan.requestCode);
	}
}
