/*
 * Handles broadcasts from the Baidu push service by their action. Pass-through messages are parsed
 * and handed on to be stored and shown. Method results are only logged. Notification clicks open
 * CustomActivity with the notification's title and content.
 */
package com.cmcc.fj12580.pushRequst;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Push消息处理receiver：处理透传消息、方法返回结果和通知点击事件
 */
public class PushMessageReceiver extends BroadcastReceiver {
	/** TAG to Log */
	public static final String TAG = PushMessageReceiver.class.getSimpleName();

	/**
	 * 接收推送服务的广播
	 * 
	 * @param context
	 *            上下文
	 * @param intent
	 *            推送服务发出的广播
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, ">>> Receive intent: \r\n" + intent);

		if (intent.getAction().equals(
				"com.baidu.android.pushservice.action.MESSAGE")) {

			messageDeal(context, intent);

		} else if (intent.getAction().equals(
				"com.baidu.android.pushservice.action.RECEIVE")) {
			String method = intent.getStringExtra("method");
			// The result code is read from the error_msg extra and defaults to 0 when that extra
			// is absent.
			int result = intent.getIntExtra("error_msg", 0);
			byte[] content = intent
					.getByteArrayExtra("content");
			// The bytes are decoded with the platform default charset; an absent payload logs as
			// empty text.
			String contentString = (content != null ? new String(content) : "");

			Log.d(TAG, "onMessage: method : " + method);
			Log.d(TAG, "onMessage: result : " + result);
			Log.d(TAG, "onMessage: content : " + contentString);

		} else if (intent.getAction().equals(
				"com.baidu.android.pushservice.action.notification.CLICK")) {
			Log.d(TAG, "intent=" + intent.toUri(0));
			String customContentString = intent
					.getStringExtra("extra_extra_custom_content");
			Log.d(TAG, "EXTRA_EXTRA = " + customContentString);

			Intent intentClick = new Intent();
			// Needed because a receiver's context has no activity task to start into.
			intentClick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intentClick.setClass(context, CustomActivity.class);
			intentClick.putExtra("notification_title",
					intent.getStringExtra("notification_title"));
			intentClick
					.putExtra(
							"notification_content",
							intent.getStringExtra("notification_content"));
			context.startActivity(intentClick);
		}
	}

	/**
	 * 消息处理方法
	 */
	private void messageDeal(Context context, Intent intent) {
		NotifiMessage.init(context);

		String msg = intent.getExtras().getString(
				"message_string");
		Log.i(TAG, "onMessage: " + msg);
		String customContentString = intent
				.getStringExtra("extra_extra_custom_content");
		Log.d(TAG, "EXTRA_EXTRA = " + customContentString);
		// Parsing here only checks that the text maps onto the bean; dealData parses the same text
		// again and does the storing and showing.
		BeanPushMessage pushMessage = null;
		try {
			Gson gson = new Gson();
			pushMessage = gson.fromJson(msg, BeanPushMessage.class);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		}
		// A null or empty message string also makes Gson return null, so such a message is neither
		// stored nor shown.
		if (pushMessage != null) {
			PushUtils.dealData(context, msg);
		}
	}
}
