package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.statistics.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The nearby tab: shops and business halls around the located user on the map and in the list,
 * filters, search and paging.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobsTest {

	private MainActivity main;
	private NearbyFragment nearby;

	@BeforeClass
	public static void servers() throws Exception {
		StandIns.start();
	}

	@Before
	public void noLocationYet() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		forgetTheLocationAndCity();
	}

	@After
	public void forgetTheLocationAndCity() {
		MainActivity.lastLocation = null;
		Global.getInstance().setSelect_cityCode("FZS");
		Global.getInstance().setSelect_areaCode("");
		Global.getInstance().setSelect_area("福州");
	}

	/** Starts the main screen, locates the device at the point and opens the nearby tab. */
	private void openNearbyAt(double latitude, double longitude) throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		locate(latitude, longitude);
		main.tabHost.getTabWidget().getChildAt(1).performClick();
		nearby = (NearbyFragment) main.fragments.get(1);
	}

	private static void locate(double latitude, double longitude) throws Exception {
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(fix);
		assertTrue(StandIns.waitFor(() -> MainActivity.lastLocation != null));
	}

	@Test
	public void shopsWaitForTheFirstLocation() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabHost.getTabWidget().getChildAt(1).performClick();
		nearby = (NearbyFragment) main.fragments.get(1);
		StandIns.settle(300);
		assertEquals(0, nearby.shops.size());
		locate(26.083, 119.297);
		assertTrue(StandIns.waitFor(() -> nearby.shops.size() == 3 && nearby.halls.size() == 2));
	}

	@Test
	public void shopsAndHallsNearTheUserShowOnTheMapAndInTheList() throws Exception {
		openNearbyAt(26.083, 119.297);
		assertTrue(StandIns.waitFor(() -> nearby.shops.size() == 3 && nearby.halls.size() == 2));
		assertEquals(5, nearby.markers.size());
		assertEquals("双人火锅套餐", nearby.markers.get(0).getTitle());
		assertEquals("台江营业厅", nearby.markers.get(4).getTitle());

		nearby.getView().findViewById(R.id.btnRight).performClick();
		assertEquals(1, nearby.viewFlipper.getDisplayedChild());
		assertEquals(View.VISIBLE, nearby.searchIcon.getVisibility());
		assertTrue(StandIns.waitFor(() -> StandIns.texts(nearby.viewFlipper).contains("50元代金券")));
		nearby.getView().findViewById(R.id.btnRight).performClick();
		assertEquals(0, nearby.viewFlipper.getDisplayedChild());
	}

	@Test
	public void theSortAndAreaFiltersReloadTheShops() throws Exception {
		openNearbyAt(26.083, 119.297);
		assertTrue(StandIns.waitFor(() -> nearby.shops.size() == 3));
		assertEquals("双人火锅套餐", nearby.shops.get(0).getProductName());
		nearby.navigationLayout.rightText.performClick();
		PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(sorts.isShowing());
		ListView list = (ListView) sorts.getContentView().findViewById(R.id.lv_coupon);
		list.performItemClick(null, 2, 2);
		assertEquals("价格最低", nearby.navigationLayout.rightText.getText().toString());
		assertTrue(StandIns.waitFor(() -> nearby.shops.size() == 3
				&& "衣物干洗".equals(nearby.shops.get(0).getProductName())));
		// Each load asks for the halls after its shops; those answers land before the next choice.
		// A reload asks for them from the first, so the sort keeps both.
		StandIns.settle(500);
		assertEquals(2, nearby.halls.size());

		// 台江区: the map moves there, to its one hall and one shop.
		nearby.distanceButton.performClick();
		PopupWindow areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		list = (ListView) areas.getContentView().findViewById(R.id.lv_coupon);
		assertEquals("[台江区]", StandIns.texts(list.getAdapter().getView(2, null, list)).toString());
		list.performItemClick(null, 2, 2);
		assertEquals("台江区", nearby.distanceButton.getText().toString());
		assertEquals(26.0529, nearby.center.latitude, 1e-6);
		assertEquals(119.3145, nearby.center.longitude, 1e-6);
		assertTrue(StandIns.waitFor(() -> nearby.halls.size() == 1));
		assertEquals("台江营业厅", nearby.halls.get(0).getName());
		assertEquals(1, nearby.shops.size());
		assertEquals("衣物干洗", nearby.shops.get(0).getProductName());
	}

	@Test
	public void aSearchListsTheMatchingShops() throws Exception {
		openNearbyAt(26.083, 119.297);
		assertTrue(StandIns.waitFor(() -> nearby.shops.size() == 3));
		nearby.getView().findViewById(R.id.btnRight).performClick();
		nearby.searchIcon.performClick();
		nearby.searchPopup.clearEditText.setText("火锅");
		PopupWindow search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		search.getContentView().findViewById(R.id.bb_search).performClick();
		assertTrue(StandIns.waitFor(() -> nearby.shops.size() == 1));
		assertEquals("双人火锅套餐", nearby.shops.get(0).getProductName());
	}

	@Test
	public void comingBackAfterASearchShowsTheCategoryShopsAgain() throws Exception {
		openNearbyAt(26.083, 119.297);
		assertTrue(StandIns.waitFor(() -> nearby.shops.size() == 3));
		nearby.getView().findViewById(R.id.btnRight).performClick();
		nearby.searchIcon.performClick();
		nearby.searchPopup.clearEditText.setText("烧烤");
		PopupWindow search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		search.getContentView().findViewById(R.id.bb_search).performClick();
		StandIns.settle(300);
		assertEquals(0, nearby.shops.size());
		main.tabHost.getTabWidget().getChildAt(0).performClick();
		main.tabHost.getTabWidget().getChildAt(1).performClick();
		assertTrue(StandIns.waitFor(() -> nearby.shops.size() == 3));
		assertEquals("双人火锅套餐", nearby.shops.get(0).getProductName());
	}

	@Test
	public void theListPagesOnWithTheMoreRow() throws Exception {
		// A city chosen earlier, as the city picker stores it: 蕉城 has twelve shops near the user.
		PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString("area_select_city_code", "NDS");
		openNearbyAt(26.66, 119.53);
		assertTrue(StandIns.waitFor(() -> nearby.shops.size() == 10));
		ListView list = nearby.mapListLayout.listView;
		assertEquals(View.VISIBLE, nearby.mapListLayout.moreView.getFooterView().getVisibility());
		list.performItemClick(nearby.mapListLayout.moreView.getFooterView(), list.getCount() - 1, 0);
		assertTrue(StandIns.waitFor(() -> nearby.shops.size() == 12));
		assertEquals(View.GONE, nearby.mapListLayout.moreView.getFooterView().getVisibility());
	}
}
