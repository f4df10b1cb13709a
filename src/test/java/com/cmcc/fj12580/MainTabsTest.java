package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The five tabs of the main screen: pressing each shows its page; the third is the login page while
 * nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	@BeforeClass
	public static void servers() throws Exception {
		StandIns.start();
	}

	@Test
	public void eachTabOpensItsPage() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pages = (ViewPager) main.findViewById(R.id.vpMessageSetting);
		Class<?>[] shown = {HomeFragment.class, NearbyFragment.class, LoginFragment.class,
				HuiJournalFragment.class, MoreFragment.class};
		// Going from the last tab down makes even the first click a change of tab, since a TabHost
		// starts on tab 0.
		for (int i = shown.length - 1; i >= 0; i--) {
			main.tabHost.getTabWidget().getChildAt(i).performClick();
			// Gives the pager time to switch and the fragment time to resume before the checks.
			StandIns.settle(100);
			assertEquals(i, main.getCurrentTab());
			assertEquals(i, pages.getCurrentItem());
			// Looked up by target tab, not by i: while nobody is logged in, tab 2 targets the
			// login page, which sits at another index.
			Fragment page = main.fragments.get(main.getTargetTab());
			assertEquals(shown[i], page.getClass());
			assertTrue(page.isResumed() && page.getView() != null);
		}
	}
}
