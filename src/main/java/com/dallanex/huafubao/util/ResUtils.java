package com.dallanex.huafubao.util;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * SDK的资源按名称查找（布局、控件、图片），以及格式化、短信等工具
 */
public final class ResUtils {

	/** 计费短信发送结果的广播 */
	public static final String SMS_STATUS_ACTION = "com.dallanex.huafubao.SMS_SENT";
	/** 计费短信送达结果的广播 */
	public static final String SMS_RESULT_ACTION = "com.dallanex.huafubao.SMS_DELIVERED";

	/**
	 * Looks a name up in the host app's package; the platform returns 0 when no such resource
	 * exists.
	 */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getViewId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** 取Bundle中的字符串，没有时为空串 */
	public static String getBundleString(Bundle data, String key) {
		// A missing bundle or key gives an empty string, never null; any other value goes through
		// String.valueOf.
		if (data == null || data.get(key) == null) {
			return "";
		}
		return String.valueOf(data.get(key));
	}

	public static void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/** 文本中的part以醒目的颜色显示 */
	public static CharSequence styleText(String text, String part) {
		SpannableString styled = new SpannableString(text);
		// Only the first occurrence of part is coloured; if part is absent, the text comes back
		// unstyled.
		int start = text.indexOf(part);
		if (start >= 0) {
			styled.setSpan(new ForegroundColorSpan(0xFFFF6600), start, start + part.length(), 0);
		}
		return styled;
	}

	/** 有内容时显示，没有内容时隐藏 */
	public static void setLimitedText(TextView view, String text) {
		view.setText(text);
		// Null or empty text hides the view instead of leaving blank space.
		view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

	public static void saveMerchantId(Context context, String merId) {
		// The first caller's context opens the preferences; later calls reuse the same instance.
		if (PrefsHolder.prefs == null) {
			PrefsHolder.prefs = context.getSharedPreferences("huafubao", Context.MODE_PRIVATE);
		}
		// commit writes synchronously, so the id is stored before this returns.
		PrefsHolder.prefs.edit().putString("merId", merId).commit();
	}

	public static String formatGoodsName(String goodsName) {
		return goodsName == null ? "" : goodsName.trim();
	}

	/** 分转元，如"1500"为"15.00" */
	public static String formatPrice(String amount) {
		try {
			// For example, "5" gives "0.05". Non-numeric input, and null, make the parse throw, so
			// the input is returned unchanged.
			return new DecimalFormat("0.00").format(Long.parseLong(amount.trim()) / 100.0);
		} catch (Exception e) {
			return amount;
		}
	}

	/** 发送计费短信，发送和送达结果以SMS_STATUS_ACTION、SMS_RESULT_ACTION广播返回 */
	public static void sendSms(Context context, String number, String text) {
		// Both intents are limited to this package, so only its own receivers get the results.
		Intent sent = new Intent(SMS_STATUS_ACTION).setPackage(context.getPackageName());
		Intent delivered = new Intent(SMS_RESULT_ACTION).setPackage(context.getPackageName());
		// The actions differ, so the two PendingIntents stay distinct although both use request
		// code 0.
		PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, sent, PendingIntent.FLAG_IMMUTABLE);
		PendingIntent deliveryIntent = PendingIntent.getBroadcast(context, 0, delivered, PendingIntent.FLAG_IMMUTABLE);
		SmsManager.getDefault().sendTextMessage(number, null, text, sentIntent, deliveryIntent);
	}
}
