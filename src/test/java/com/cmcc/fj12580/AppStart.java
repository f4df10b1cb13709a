package com.cmcc.fj12580;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cmcc.fj12580.guide.GuideActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app under Robolectric from the manifest's launcher with the server stand-ins,
 * follows the splash and the first-run guide to the main screen, prints what each screen shows and
 * saves a picture of it under target/.
 * Run from the project root: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		StandIns.start();
		Activity splash = Robolectric.buildActivity(LoadingPageActivity.class).setup().get();
		show(splash, "start-1-splash");
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		Intent toGuide = shadowOf(splash).getNextStartedActivity();
		Activity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_GuideInfo);
		pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
		StandIns.settle(200);
		show(guide, "start-2-guide");
		shownGoMain(pager).performClick();

		Intent toMain = shadowOf(guide).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
		StandIns.settle(4000);
		show(main, "start-3-main");
	}

	private static View shownGoMain(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(R.id.bt_gomain);
			if (button != null && button.getVisibility() == View.VISIBLE) {
				return button;
			}
		}
		throw new IllegalStateException("the guide's last page shows no button to the main screen");
	}

	private static void show(Activity activity, String name) throws Exception {
		System.out.println("== " + activity.getClass().getSimpleName() + " (target/" + name + ".png)");
		for (String text : StandIns.texts(activity.getWindow().getDecorView())) {
			System.out.println("   " + text);
		}
		StandIns.savePicture(activity, name);
	}
}
