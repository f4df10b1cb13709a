package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.cmcc.fj12580.pushRequst.PushUtilsService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import standin.AppServer;

/**
 * The More tab: its switches, update check and share, and the screens it opens (about, help,
 * feedback, the app list), against the app server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

	private MainActivity main;
	private View more;

	@Before
	public void moreTab() throws Exception {
		StandIns.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabHost.getTabWidget().getChildAt(4).performClick();
		StandIns.settle(100);
		more = main.fragments.get(4).getView();
		shadowOf(main).clearNextStartedActivities();
	}

	@Test
	public void imageAndPushSwitchesAreStored() throws Exception {
		View image = more.findViewById(R.id.cb_switch_wifi);
		View push = more.findViewById(R.id.cb_switch_recom);
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
			// services the main screen started
		}
		image.performClick();
		push.performClick();
		android.content.SharedPreferences switches = main.getSharedPreferences("image_switch",
				Context.MODE_PRIVATE);
		assertTrue(switches.getBoolean("isOpenImg", false));
		assertFalse(MoreFragment.isPushEnabled(main));
		assertEquals(PushUtilsService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		push.performClick();
		assertTrue(switches.getBoolean("isOpenPush", false));
		assertEquals(PushUtilsService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void updateCheckSaysTheNewestIsInstalled() throws Exception {
		more.findViewById(R.id.rl_updates).performClick();
		assertTrue(StandIns.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void shareOffersTheAppText() throws Exception {
		more.findViewById(R.id.rl_shares).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(main.getString(R.string.share_app_text), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aboutShowsTheVersion() throws Exception {
		more.findViewById(R.id.rl_aboutus).performClick();
		Activity about = open(AboutUsActivity.class);
		List<String> texts = StandIns.texts(about.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains(String.format(main.getString(R.string.str_version_code), "1.0")));
		assertTrue(texts.contains(main.getString(R.string.str_title_aboutus)));
		about.findViewById(R.id.bb_microblog).performClick();
		assertEquals("你当前尚未安装微博", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpLoadsTheStandInsHelpPage() throws Exception {
		more.findViewById(R.id.rl_help).performClick();
		Activity help = open(HelpActivity.class);
		assertTrue(StandIns.texts(help.getWindow().getDecorView()).contains(main.getString(R.string.str_title_help)));
		String url = shadowOf((WebView) help.findViewById(R.id.wvWebView)).getLastLoadedUrl();
		assertEquals(System.getProperty("fj.app.url") + "/bsc12580/faq1.htm", url);
	}

	@Test
	public void feedbackIsSentWithItsScore() throws Exception {
		more.findViewById(R.id.rl_feedback).performClick();
		final GiveFebaActivity feedback = (GiveFebaActivity) open(GiveFebaActivity.class);
		feedback.findViewById(R.id.submit_suggestion).performClick();
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

		String content = "希望多些本地优惠 " + System.nanoTime();
		((EditText) feedback.findViewById(R.id.et_suggestion)).setText(content);
		((RatingBar) feedback.findViewById(R.id.room_ratingbar)).setRating(4);
		feedback.findViewById(R.id.submit_suggestion).performClick();
		assertTrue(StandIns.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("", feedback.commentEdit.getText().toString());
		JsonObject sent = null;
		for (JsonObject item : AppServer.feedback()) {
			if (content.equals(item.get("content").getAsString())) {
				sent = item;
			}
		}
		assertEquals("4", sent.get("score").getAsString());
	}

	@Test
	public void settingsListsTheRecommendedApps() throws Exception {
		more.findViewById(R.id.btnRight).performClick();
		final Activity apps = open(SettingActivity.class);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(apps.findViewById(R.id.lv_apps)).contains("掌上营业厅")));
		List<String> texts = StandIns.texts(apps.findViewById(R.id.lv_apps));
		assertTrue(texts.toString(), texts.contains("福州公交") && texts.contains("安装"));
	}

	@Test
	public void openOfAnInstalledAppWithoutALauncherStartsNothing() throws Exception {
		PackageInfo hall = new PackageInfo();
		hall.packageName = "com.example.hall";
		shadowOf(main.getPackageManager()).installPackage(hall);
		more.findViewById(R.id.btnRight).performClick();
		final Activity apps = open(SettingActivity.class);
		final ViewGroup list = (ViewGroup) apps.findViewById(R.id.lv_apps);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(list).contains("掌上营业厅")));
		View row = null;
		for (int i = 0; i < list.getChildCount(); i++) {
			if (StandIns.texts(list.getChildAt(i)).contains("掌上营业厅")) {
				row = list.getChildAt(i);
			}
		}
		assertTrue(StandIns.texts(row).toString(), StandIns.texts(row).contains("打开"));
		row.findViewById(R.id.tv_install).performClick();
		assertNull(shadowOf(apps).getNextStartedActivity());
	}

	private Activity open(Class<? extends Activity> screen) {
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
