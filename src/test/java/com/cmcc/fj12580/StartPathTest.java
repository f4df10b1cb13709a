package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cmcc.fj12580.guide.GuideActivity;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Start path: the launcher goes to the guide on the first run, the guide's last page to the main
 * screen, which shows the stand-in's shops; a second start skips the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

	@BeforeClass
	public static void servers() throws Exception {
		StandIns.start();
	}

	@Test
	public void firstRunShowsTheGuideThenTheMainScreenAndTheSecondSkipsIt() throws Exception {
		Intent next = nextAfterSplash();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

		Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
		ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_GuideInfo);
		// Jumps straight to the last page without scrolling; the settle lets the pager make its
		// views.
		pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
		StandIns.settle(100);
		View goMain = null;
		// The pager also keeps neighbouring pages. Only a visible bt_gomain is taken, and the last
		// one found wins.
		for (int i = 0; i < pages.getChildCount(); i++) {
			View button = pages.getChildAt(i).findViewById(R.id.bt_gomain);
			if (button != null && button.getVisibility() == View.VISIBLE) {
				goMain = button;
			}
		}
		goMain.performClick();
		Intent toMain = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

		final MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
		// The list fills once the local app server's shop answer arrives.
		assertTrue(StandIns.waitFor(() -> StandIns.texts(main.findViewById(R.id.listview)).contains("双人火锅套餐")));

		// The first run was recorded, so this splash goes to the main screen directly.
		assertEquals(MainActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
	}

	private static Intent nextAfterSplash() {
		Activity splash = Robolectric.buildActivity(LoadingPageActivity.class).setup().get();
		// Three seconds of looper time let the splash's delayed start run.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}
}
