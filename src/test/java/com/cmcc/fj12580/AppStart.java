package com.cmcc.fj12580;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabWidget;

import com.cmcc.fj12580.guide.GuideActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start: runs the app under Robolectric from the manifest's launcher with the server stand-ins,
 * the device on Wi-Fi with a device id, follows the splash and the first-run guide to the main screen,
 * prints what each screen shows and saves a picture of it under target/.
 * Run from the project root: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		StandIns.start();
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// An active, connected Wi-Fi network, so the app's network checks see the device online.
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A fixed device id, so any code reading it gets a value.
		shadowOf(phone).setDeviceId("860000000000001");

		Activity splash = Robolectric.buildActivity(LoadingPageActivity.class).setup().get();
		show(splash, splash.getWindow().getDecorView(), "start-1-splash");
		// Three seconds of main-looper time let the splash run its delay and start the guide.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		Intent toGuide = shadowOf(splash).getNextStartedActivity();
		Activity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
		ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_GuideInfo);
		// Jumps straight to the last guide page without animation. That page holds bt_gomain.
		pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
		StandIns.settle(200);
		View lastPage = shownPage(pages);
		show(guide, lastPage, "start-2-guide");
		lastPage.findViewById(R.id.bt_gomain).performClick();

		Intent toMain = shadowOf(guide).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
		StandIns.settle(4000);
		TabWidget tabs = main.tabHost.getTabWidget();
		System.out.println("== tabs: " + StandIns.texts(tabs));
		ViewPager tabPages = (ViewPager) main.findViewById(R.id.vpMessageSetting);
		ViewPager banners = (ViewPager) main.findViewById(R.id.hui_gallery);
		System.out.println("== banners: " + banners.getAdapter().getCount());
		show(main, shownPage(tabPages), "start-3-main");
	}

	/** The page of the pager that is on screen. */
	private static View shownPage(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// The page whose left edge equals the scroll offset is on screen. At scrollX 720 with
			// 720-wide pages, it is the page at left 720.
			if (page.getLeft() - pager.getScrollX() == 0) {
				return page;
			}
		}
		throw new IllegalStateException("no page on screen");
	}

	private static void show(Activity activity, View content, String name) throws Exception {
		System.out.println("== " + activity.getClass().getSimpleName() + " (target/" + name + ".png)");
		for (String text : StandIns.texts(content)) {
			System.out.println("   " + text);
		}
		StandIns.savePicture(activity, name);
	}
}
