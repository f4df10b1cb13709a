/*
 * Builds one app notification from a pushed message, and maps a message type to the intent that
 * opens that message's page. init must run before updataSelfNotification, because init creates the
 * shared manager and notification kept in static fields. Every later message rewrites that one
 * notification and posts it under id 8000, so a new message replaces the previous one in the
 * status bar. The dialog's look button uses getIntentAction as well.
 */
package com.cmcc.fj12580.pushRequst;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.cmcc.fj12580.ActionWebActivity;
import com.cmcc.fj12580.CommercialActivity;
import com.cmcc.fj12580.DelicacyActivity;
import com.cmcc.fj12580.HuiJoumalInfoActivity;
import com.cmcc.fj12580.MainActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.ShopDetailActivity;
import com.cmcc.fj12580.beans.FastEntrance;
import com.cmcc.fj12580.statistics.MDeal;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NotifiMessage {

	private static NotificationManager downloadNM;
	private static Notification downloadNotification;

	/**
	 * 初始化通知对象
	 */
	public static void init(Context context) {
		// 定义通知栏展现的内容信息
		if (downloadNM == null || downloadNotification == null) {
			downloadNM = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			downloadNotification = new Notification(R.drawable.app_icon,
					context.getString(R.string.app_name),
					System.currentTimeMillis());
			downloadNotification.contentView = new RemoteViews(context
					.getPackageName(), R.layout.notification_custom_builder);
		}
	}

	/**
	 * 自定义新消息通知
	 */
	public static void updataSelfNotification(Context context,
			BeanPushMessage pushMessage) {
		// 设置通知栏更新内容
		downloadNotification.contentView.setTextViewText(
				R.id.notification_title, pushMessage.getTitle());
		downloadNotification.contentView.setTextViewText(R.id.notification_text,
				pushMessage.getContent());
		downloadNotification.contentView.setTextViewText(
				R.id.notification_time, getTime());
		// 设置铃声
		downloadNotification.defaults = Notification.DEFAULT_SOUND;
		// Assigning replaces any earlier flags, so the notification clears itself when tapped.
		downloadNotification.flags = Notification.FLAG_AUTO_CANCEL;
		Intent intent = NotifiMessage.getIntentAction(context, pushMessage);
		if (intent != null) {
			// NEW_TASK lets an activity start from a non-activity context such as a receiver;
			// SINGLE_TOP reuses the target activity if it is already on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 0 with FLAG_UPDATE_CURRENT makes every message share one pending
			// intent, whose extras are replaced by those of the newest message.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);
			downloadNotification.contentIntent = pendingIntent;
		} else {
			// Clears the intent left by a previous message, so tapping the notification for an
			// unknown type opens nothing.
			downloadNotification.contentIntent = null;
		}
		downloadNM.notify(8000, downloadNotification);
	}

	/**
	 * 获取当前时间
	 */
	private static String getTime() {
		String curruntTime = "";
		try {
			// Hours and minutes only, for example 09:30; the result is empty on failure.
			curruntTime = new SimpleDateFormat("HH:mm").format(new Date());
		} catch (Exception e) {
		}
		return curruntTime;
	}

	/**
	 * 根据类型获取不同的跳转页面
	 */
	public static Intent getIntentAction(Context context,
			BeanPushMessage pushMessage) {
		// Each case sets the target class and the extras that page reads; types 1 to 3 all open
		// the product page and differ only by reqType (1, 2 and 0) and the title text.
		Intent intent = new Intent();
		switch (pushMessage.getType()) {
		case 1:// 团购
			intent.setClass(context, ShopDetailActivity.class);
			intent.putExtra("reqType", 1);
			intent.putExtra("productId", pushMessage.getShopid());
			intent.putExtra("productName", "团购详情");
			break;
		case 2:// 优惠券
			intent.setClass(context, ShopDetailActivity.class);
			intent.putExtra("reqType", 2);
			intent.putExtra("productId", pushMessage.getShopid());
			intent.putExtra("productName", "优惠券详情");
			break;
		case 3:// 商品
			intent.setClass(context, ShopDetailActivity.class);
			intent.putExtra("reqType", 0);
			intent.putExtra("productId", pushMessage.getShopid());
			intent.putExtra("productName", "商品详情");
			break;
		case 4:// 美食频道
			intent.setClass(context, DelicacyActivity.class);
			intent.putExtra("titleName", pushMessage.getTitle());
			intent.putExtra("id", pushMessage.getShopid());
			break;
		case 5:// Web链接
			intent.setClass(context, ActionWebActivity.class);
			intent.putExtra("titlett", pushMessage.getTitle());
			intent.putExtra("actionUrl", pushMessage.getWebUrl());
			break;
		case 6:// 快捷入口
			String shopid = pushMessage.getShopid();
			FastEntrance fe = new FastEntrance();
			// The shop id is either a single search type or "type,id": for "1,25" the search type
			// is 1 and 25 becomes the mapp id, and for "3,25" 25 becomes the plain id. The first
			// part must parse as an integer, or parseInt below throws.
			if (shopid.contains(",")) {
				String[] ids = shopid.split(",");
				shopid = ids[0];
				fe.setSearchType(ids[0]);
				if (ids[0].equals("1")) {
					fe.setMappId(ids[1]);
				} else {
					fe.setId(ids[1]);
				}
			} else {
				fe.setSearchType(pushMessage.getShopid());
			}
			fe.setTitle(pushMessage.getTitle());
			// For this type the intent comes from MDeal, replacing the one created above.
			intent = MDeal.intoFastEntrance(context, Integer.parseInt(shopid),
					fe);
			break;
		case 7:// 积分商城
			intent.setClass(context, CommercialActivity.class);
			intent.putExtra("titleName", pushMessage.getTitle());
			intent.putExtra("contentId", pushMessage.getShopid());
			break;
		case 8:// 惠杂志
			intent.setClass(context, HuiJoumalInfoActivity.class);
			intent.putExtra("titleName", pushMessage.getTitle());
			intent.putExtra("contentId", pushMessage.getShopid());
			break;
		case 9:// 首页
			intent.setClass(context, MainActivity.class);
			break;
		// An unknown type gives null, which callers treat as no page to open.
		default:
			intent = null;
			break;
		}
		return intent;
	}
}
