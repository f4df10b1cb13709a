package com.cmcc.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cmcc.fj12580.ATWebActivity;
import com.cmcc.fj12580.beans.BannerInfo;
import com.cmcc.fj12580.beans.FastEntrance;

/**
 * Intents into the channel screens from quick entries and banners. The lists read "titleName",
 * "contentId" (or "id") and "type"; the recharge centre reads "currIndex". Quick-entry intents are
 * returned for the caller to start; banner intents are started at once.
 */
public class IntentHelper {

	public static Intent newIntent(Context context, Class<?> target) {
		return new Intent(context, target);
	}

	public static Intent newIntent(Context context, Class<?> target, int tabIndex) {
		return newIntent(context, target).putExtra("currIndex", tabIndex);
	}

	public static Intent newIntent(Context context, FastEntrance entrance, int type, Class<?> target) {
		// Quick entries have two ids: mappId goes under id, the entry's own id under contentId.
		return newIntent(context, target).putExtra("titleName", entrance.getTitle())
				.putExtra("id", entrance.getMappId()).putExtra("contentId", entrance.getId())
				.putExtra("type", type);
	}

	public static Intent newIntent(Activity activity, BannerInfo banner, int type, Class<?> target) {
		return start(activity, newIntent(activity, target).putExtra("type", type), banner);
	}

	public static Intent newIntent(Activity activity, BannerInfo banner, Class<?> target) {
		return start(activity, newIntent(activity, target), banner);
	}

	/** The banner's page: its type id is the address. */
	public static Intent newIntent(Activity activity, BannerInfo banner) {
		// Every banner page gets isFlag true.
		Intent intent = newIntent(activity, ATWebActivity.class).putExtra("titlett", banner.getTitle())
				.putExtra("actionUrl", banner.getTypeId()).putExtra("isFlag", true);
		// Already started here; starting the returned intent again would open a second page.
		activity.startActivity(intent);
		return intent;
	}

	public static void startBanner(Activity activity, BannerInfo banner) {
		newIntent(activity, banner);
	}

	private static Intent start(Activity activity, Intent intent, BannerInfo banner) {
		// A banner carries one id, so contentId and id both get its type id.
		intent.putExtra("titleName", banner.getTitle()).putExtra("contentId", banner.getTypeId())
				.putExtra("id", banner.getTypeId());
		activity.startActivity(intent);
		return intent;
	}
}
