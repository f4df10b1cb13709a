package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.statistics.Global;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renverix.barcode.CaptureActivity;
import com.renverix.barcode.camera.CameraManager;
import com.renverix.barcode.wap.WapActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Scan and shop page: the home tab's scan button, the camera showing a QR code of a shop page, then
 * the QR action popup while nobody is logged in, or the shop page itself for a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

	private Application app;
	private String shopUrl;

	@BeforeClass
	public static void servers() throws Exception {
		StandIns.start();
	}

	@Before
	public void device() throws Exception {
		app = RuntimeEnvironment.getApplication();
		shopUrl = System.getProperty("fj.shop.url") + "/shop/goods/goods!visitwap.action?shopId=S1";
	}

	/** Presses the home tab's scan button, shows the code to the camera and hands the scan result back. */
	private MainActivity scanShopCode() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.fragments.get(0).getView().findViewById(R.id.btnRight).performClick();
		assertEquals(2001, shadowOf(main).getNextStartedActivityForResult().requestCode);
		Intent toScan = shadowOf(main).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), toScan.getComponent().getClassName());
		ActivityController<CaptureActivity> scan = Robolectric.buildActivity(CaptureActivity.class, toScan).setup();
		BitMatrix code = new QRCodeWriter().encode(shopUrl, BarcodeFormat.QR_CODE, 240, 240);
		Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 240; x++) {
			for (int y = 0; y < 240; y++) {
				picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}
		assertTrue(CameraManager.showPicture(picture));
		assertTrue(scan.get().isFinishing());
		assertEquals(2000, shadowOf(scan.get()).getResultCode());
		Intent result = shadowOf(scan.get()).getResultIntent();
		assertEquals(shopUrl, result.getStringExtra("website"));
		shadowOf(main).receiveResult(toScan, 2000, result);
		return main;
	}

	@Test
	public void scanWithoutLoginOffersTheQrActions() throws Exception {
		Global.getInstance().setUserId(app, "");
		PreferenceStore.getInstance(app).put("mobileNumber", "13800000002");
		MainActivity main = scanShopCode();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertTrue(StandIns.texts(popup.getContentView()).contains(main.getString(R.string.str_qr_sms)));
		popup.getContentView().findViewById(R.id.qr_sms).performClick();
		assertTrue(!popup.isShowing());
		Intent toShop = shadowOf(main).getNextStartedActivity();
		assertEquals(WapActivity.class.getName(), toShop.getComponent().getClassName());
		assertEquals(shopUrl, toShop.getStringExtra("website"));
		assertEquals("13800000002", toShop.getStringExtra("phoneNum"));
	}

	@Test
	public void scanWithoutLoginThenLoginFromThePopupOpensTheShopPage() throws Exception {
		Global.getInstance().setUserId(app, "");
		MainActivity main = scanShopCode();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.qr_login).performClick();
		assertEquals(2001, shadowOf(main).getNextStartedActivityForResult().requestCode);
		Intent toLogin = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
		try {
			// what the login screen's callback does: the user id, then 2000 with its own intent
			Global.getInstance().setUserId(main, "U1000");
			shadowOf(main).receiveResult(toLogin, 2000, toLogin);
			Intent toShop = shadowOf(main).getNextStartedActivity();
			assertEquals(WapActivity.class.getName(), toShop.getComponent().getClassName());
			assertEquals(shopUrl, toShop.getStringExtra("website"));
		} finally {
			Global.getInstance().setUserId(main, "");
		}
	}

	@Test
	public void scanWhenLoggedInOpensTheShopPage() throws Exception {
		Global.getInstance().setUserId(app, "U1000");
		try {
			MainActivity main = scanShopCode();
			Intent toShop = shadowOf(main).getNextStartedActivity();
			assertEquals(WapActivity.class.getName(), toShop.getComponent().getClassName());
			WapActivity shop = Robolectric.buildActivity(WapActivity.class, toShop).setup().get();
			String loaded = shadowOf((WebView) shop.findViewById(R.id.todocumentwebview_wv)).getLastLoadedUrl();
			assertEquals(shopUrl, loaded);
			// what the web view shows of that address
			InputStream in = new URL(loaded).openStream();
			String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
			in.close();
			assertTrue(page, page.contains("闽味坊鼓楼店") && page.contains("双人火锅套餐"));
		} finally {
			Global.getInstance().setUserId(app, "");
		}
	}

	@Test
	public void shopPageGoBackFromThePageRunsOnTheUiThread() throws Exception {
		Intent toShop = new Intent(app, WapActivity.class).putExtra("website", shopUrl);
		WapActivity shop = Robolectric.buildActivity(WapActivity.class, toShop).setup().get();
		WebView web = (WebView) shop.findViewById(R.id.todocumentwebview_wv);
		shadowOf(web).setCanGoBack(true);
		// the page calls operator.goBack() on the bridge's own thread
		Object operator = shadowOf(web).getJavascriptInterface("operator");
		Method goBack = operator.getClass().getMethod("goBack");
		goBack.setAccessible(true);
		Thread bridge = new Thread(() -> {
			try {
				goBack.invoke(operator);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		bridge.start();
		bridge.join();
		assertEquals(0, shadowOf(web).getGoBackInvocations());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
	}
}
