package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.net.BaseRequest;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.WebAppInterface;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Pages: the station map with the device's position, the web pages with their JS object "fj12580",
 * and the debug server switch.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {

	private Application app;

	@BeforeClass
	public static void servers() throws Exception {
		StandIns.start();
	}

	@Before
	public void device() throws Exception {
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void stationMapShowsTheDevicesPosition() throws Exception {
		// Granted before the main screen starts, so that it registers for location updates.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		Robolectric.buildActivity(MainActivity.class).setup();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(26.0612);
		fix.setLongitude(119.3061);
		fix.setTime(System.currentTimeMillis());
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// Sent on every provider, because the app may listen on any of them.
		for (String provider : locations.getAllProviders()) {
			fix.setProvider(provider);
			shadowOf(locations).simulateLocation(fix);
		}
		StandIns.settle(50);

		StationMapActivity station = Robolectric.buildActivity(StationMapActivity.class).setup().get();
		AMap map = ((MapView) station.findViewById(R.id.bmapView)).getMap();
		// AMap keeps the shown position in a private field, so it is read by reflection.
		Field shown = AMap.class.getDeclaredField("myLocation");
		shown.setAccessible(true);
		Location position = (Location) shown.get(map);
		assertEquals(26.0612, position.getLatitude(), 1e-9);
		assertEquals(119.3061, position.getLongitude(), 1e-9);
	}

	@Test
	public void actionPageLoadsItsAddressAndItsScriptOpensAShop() throws Exception {
		// The page base address comes from the fj.web.url system property.
		String notice = System.getProperty("fj.web.url") + "/portal/ticketNotice/notice.html";
		Intent open = new Intent().putExtra("titlett", "购票须知").putExtra("actionUrl", notice);
		ActionWebActivity page = Robolectric.buildActivity(ActionWebActivity.class, open).setup().get();
		assertEquals("购票须知", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
		ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.wvWebView));
		assertEquals(notice, web.getLastLoadedUrl());

		((WebAppInterface) web.getJavascriptInterface("fj12580")).gotoGrouponAction("P101");
		Intent shop = shadowOf(page).getNextStartedActivity();
		assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
		// reqType 1 together with the product id is what the shop screen is opened with from a
		// page script.
		assertEquals(1, shop.getIntExtra("reqType", -1));
		assertEquals("P101", shop.getStringExtra("productId"));
	}

	@Test
	public void bannerPageAsksForLoginAndReloadsWithTheUser() throws Exception {
		// Logged out, so the page's script has to ask for login.
		Global.getInstance().setUserId(app, "");
		String url = System.getProperty("fj.web.url") + "/act/banner.html";
		Intent open = new Intent().putExtra("titlett", "活动").putExtra("actionUrl", url).putExtra("isFlag", true);
		ATWebActivity page = Robolectric.buildActivity(ATWebActivity.class, open).setup().get();
		ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.wvWebView));
		assertEquals(url, web.getLastLoadedUrl());

		((WebAppInterface) web.getJavascriptInterface("fj12580")).gotoLogin();
		Intent login = shadowOf(page).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// 21 is the request code whose result makes the page reload.
		assertEquals(21, shadowOf(page).getNextStartedActivityForResult().requestCode);
		try {
			// what the login screen's callback stores
			Global.getInstance().setUserId(page, "U1000");
			PreferenceStore.getInstance(page).put("mobileNumber", "13800000001");
			PreferenceStore.getInstance(page).put("HomeCity", "FZS");
			// Result 2000 makes the page reload with the user's mobile, imei and area in the
			// query.
			shadowOf(page).receiveResult(login, 2000, login);
			assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith(url + "?mobile=13800000001&imei="));
			assertTrue(web.getLastLoadedUrl().contains("&areaId=FZS&"));
		} finally {
			// Restores the logged-out state whether or not the asserts passed.
			Global.getInstance().setUserId(page, "");
		}
	}

	@Test
	public void serverSwitchPointsRequestsAtTheChosenServer() throws Exception {
		// servletPath is static and outlives the test, so it is saved here and restored in
		// finally.
		String before = BaseRequest.servletPath;
		try {
			IpAddressActivity screen = Robolectric.buildActivity(IpAddressActivity.class).setup().get();
			TextView current = (TextView) screen.findViewById(R.id.tv_current_ip);
			assertEquals(before, current.getText().toString());
			// Each server button sets the servlet path for that host and shows it as the current
			// one.
			screen.findViewById(R.id.btn_ip_203_0_113_122).performClick();
			assertEquals("http://203.0.113.122/hsh12580/servlet/CommonServlet", BaseRequest.servletPath);
			assertEquals(BaseRequest.servletPath, current.getText().toString());
		} finally {
			BaseRequest.servletPath = before;
		}
	}
}
