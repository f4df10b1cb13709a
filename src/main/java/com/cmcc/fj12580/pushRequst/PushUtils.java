/*
 * Wraps the Baidu push SDK for the app: starting work with the api key read from meta-data,
 * registering a custom notification style, setting and deleting tags, and turning bind results and
 * pass-through messages into saved ids and shown messages. pushInit starts the SDK and prepares
 * both the SDK's notification builder and NotifiMessage's shared notification. onNewIntent routes
 * intents delivered to an activity, sending successful bind responses to commitChannelIds and city
 * tag binding. Each pushed message ends in dealData, which saves it and then shows it as a
 * notification, as a dialog or not at all, according to its vtype.
 */
package com.cmcc.fj12580.pushRequst;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.cmcc.common.util.LogUtil;
import com.cmcc.fj12580.MoreFragment;
import com.cmcc.fj12580.statistics.DBMessageHelpers;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MTools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtils {

	/**
	 * 独立开启推送服务
	 */
	public static void startPush(Context context) {
		// Starts the service only while the push setting is on; stopPush below stops it only while
		// the setting is off, so both follow the same preference.
		if (MoreFragment.isPushEnabled(context)) {
			context.startService(new Intent(context, PushUtilsService.class));
		}
	}

	/**
	 * 独立关闭推送服务
	 */
	public static void stopPush(Context context) {
		if (!MoreFragment.isPushEnabled(context)) {
			context.stopService(new Intent(context, PushUtilsService.class));
		}
	}

	// 以下为百度推送相关
	/**
	 * 初始化推送
	 */
	public static void pushInit(Context context) {
		// 以api key方式登录，api key从meta-data读取
		PushManager.startWork(context.getApplicationContext(),
				0, Utils.getMetaValue(context,
						"api_key"));
		definitionNotification(context);
		// Creates NotifiMessage's shared notification now, so it exists before the first message
		// arrives.
		NotifiMessage.init(context);
	}

	/**
	 * 定义推消息通知
	 */
	public static void definitionNotification(Context context) {
		// Push: 设置自定义的通知样式，编号为1
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				context.getResources().getIdentifier(
						"notification_custom_builder", "layout",
						context.getPackageName()),
				context.getResources().getIdentifier("notification_icon", "id",
						context.getPackageName()),
				context.getResources().getIdentifier("notification_title",
						"id", context.getPackageName()),
				context.getResources().getIdentifier("notification_text", "id",
						context.getPackageName()));
		// 点击后自动清除
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		// 设置声音和振动
		cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE);
		// The status bar icon is the application's own icon, while the layout image comes from a
		// drawable looked up by name.
		cBuilder.setStatusbarIcon(context.getApplicationInfo().icon);
		// 设置小图标
		cBuilder.setLayoutDrawable(context.getResources().getIdentifier(
				"simple_notification_icon", "drawable",
				context.getPackageName()));
		// Registers this style under builder id 1.
		PushManager.setNotificationBuilder(context, 1, cBuilder);
	}

	/**
	 * 设置标签
	 */
	public static void setPushTag(Context context, String ids) {
		List<String> tags = new ArrayList<String>();
		// A comma-separated string becomes one tag per part, so "a,b" gives two tags and "a,,b"
		// keeps an empty tag in the middle.
		for (String id : ids.split(",")) {
			tags.add(id);
		}
		PushManager.setTags(context.getApplicationContext(), tags);
	}

	/**
	 * 删除标签
	 */
	public static void delPushTag(Context context, String ids) {
		List<String> tags = new ArrayList<String>();
		for (String id : ids.split(",")) {
			tags.add(id);
		}
		PushManager.delTags(context.getApplicationContext(), tags);
	}

	/**
	 * 获取channelId
	 */
	public static String getChannelIds(Context context) {
		SharedPreferences sPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Returns a tab-indented text block of the saved bind ids, with an empty value for any id
		// not yet saved.
		return "\tApp ID: " + sPreferences.getString("appid", "") + "\n"
				+ "\tChannel ID: " + sPreferences.getString("channel_id", "")
				+ "\n" + "\tUser ID: " + sPreferences.getString("user_id", "")
				+ "\n" + "\t";
	}

	/**
	 * 保存绑定返回的AppId、ChannelId、UserId
	 */
	private static void commitChannelIds(Context context,
			String response_string) {
		JSONObject response;
		String appid = "";
		String channelid = "";
		String userid = "";
		try {
			response = new JSONObject(response_string);
			JSONObject params = response.getJSONObject("response_params");
			appid = params.getString("appid");
			channelid = params.getString("channel_id");
			userid = params.getString("user_id");
		} catch (JSONException e) {
			LogUtil.error("PushDemoActivity", "Parse bind json infos error: " + e);
		}
		// Runs even after a parse failure, so empty strings then replace any ids saved before.
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("appid", appid);
		editor.putString("channel_id", channelid);
		editor.putString("user_id", userid);
		editor.commit();
	}

	public static void onStart(Activity activity) {
		PushManager.activityStarted(activity);
	}

	public static void onStop(Activity activity) {
		PushManager.activityStoped(activity);

	}

	public static void onNewIntent(Intent intent, Activity activity) {
		// 设置新的Intent
		activity.setIntent(intent);
		String action = intent.getAction();
		if ("bccsclient.action.RESPONSE".equals(action)) {
			// 处理绑定等方法的返回数据

			// 获取方法
			final String method = intent
					.getStringExtra("method");
			// 方法返回错误码。若绑定返回错误（非0），则应用将不能正常接收消息。
			final int errorCode = intent.getIntExtra(
					"errcode",
					0);

			if ("method_bind".equals(method)) {
				String toastString = ""
						+ ((errorCode == 0) ? "Bind Success"
								: "Bind Fail, Error Code: " + errorCode);
				// This error code is only logged: no ids are saved and no tags are bound.
				if (errorCode == 30607) {
					LogUtil.info("Bind Fail", "update channel token-----!");
				} else {
					if (errorCode == 0) {
						// 保存绑定返回的 AppId、ChannelId、UserId
						String bindInfo = intent
								.getStringExtra("content");
						commitChannelIds(activity, bindInfo);
						
						//绑定百度推送tag
						String select_cityCode = Global.getInstance().getSelect_cityCode();
						String select_areaCode = Global.getInstance().getSelect_areaCode();
						String cityId = select_cityCode + ","+ select_areaCode;
						MTools.getCityPushTag(activity,cityId);
					}
				}
				LogUtil.info("Bind method", toastString);
			}
		} else if ("com.baidu.pushdemo.action.LOGIN".equals(action)) {
			// 登录动作不做处理

		} else if ("com.baiud.pushdemo.action.MESSAGE".equals(action)) {// 接收透传
			// Pass-through messages delivered to an activity take the same path as those that come
			// from the receiver.
			String data = intent.getStringExtra("message");
			dealData(activity, data);

		} else {
			LogUtil.debug("PushDemoActivity", "Activity normally start!");
		}
	}

	/**
	 * 处理数据
	 */
	public static void dealData(Context context, String data) {
		LogUtil.debug("PushDemoActivity", "=========message=========" + data);
		// Any exception, including bad JSON or a failed save, is swallowed, so a bad message is
		// dropped silently.
		try {
			Gson gson = new Gson();
			BeanPushMessage pushMessage = gson.fromJson(data,
					BeanPushMessage.class);
			if (pushMessage != null) {
				// 保存消息到数据库
				DBMessageHelpers.getInstance(context)
						.insertMessage(pushMessage);

				// Saving comes first, so every parsed message is stored; vtype 0 and any value
				// other than 1 or 2 only store it.
				switch (pushMessage.getVtype()) {
				// 通知栏显示详情
				case 1:
					NotifiMessage.updataSelfNotification(context, pushMessage);
					break;
				// 对话框显示详情
				case 2:
					Intent intent = new Intent(context, DialogMessage.class);
					// CLEAR_TOP clears any activities above an existing DialogMessage in its task;
					// without SINGLE_TOP that instance is recreated with the new message.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The bean travels as a serializable extra, which DialogMessage reads back
					// under the same key.
					intent.putExtra("pushMsgbean", pushMessage);
					context.startActivity(intent);
					break;
				case 0:
					break;
				}
			}
		} catch (Exception e) {

		}
	}

}
