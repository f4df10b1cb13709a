package com.baidu.android.pushservice;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Baidu push SDK's PushManager (a push service; not served by any registry). It
 * keeps the notification style and the tags the app subscribed to. No push server is reached:
 * messages reach the app as the broadcasts its PushMessageReceiver takes
 * ("com.baidu.android.pushservice.action.MESSAGE" with "message_string").
 */
public class PushManager {

	private static final Set<String> tags = new LinkedHashSet<String>();
	private static CustomPushNotificationBuilder notificationBuilder;

	public static void startWork(Context context, int loginType, String key) {
	}

	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
		notificationBuilder = builder;
	}

	public static void setTags(Context context, List<String> newTags) {
		tags.addAll(newTags);
	}

	public static void delTags(Context context, List<String> oldTags) {
		tags.removeAll(oldTags);
	}

	public static void activityStarted(Activity activity) {
	}

	public static void activityStoped(Activity activity) {
	}
}
