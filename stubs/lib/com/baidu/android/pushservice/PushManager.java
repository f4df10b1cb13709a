package com.baidu.android.pushservice;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * Stand-in for the Baidu push SDK's PushManager (a push service; not served by any registry). No
 * push server is reached: messages reach the app as the broadcasts its PushMessageReceiver takes
 * ("com.baidu.android.pushservice.action.MESSAGE" with "message_string").
 */
public class PushManager {

	public static void startWork(Context context, int loginType, String key) {
	}

	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
	}

	/**
	 * Ignored; the SDK uploads the tags.
	 */
	public static void setTags(Context context, List<String> newTags) {
	}

	public static void delTags(Context context, List<String> oldTags) {
	}

	public static void activityStarted(Activity activity) {
	}

	public static void activityStoped(Activity activity) {
	}
}
