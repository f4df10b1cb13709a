package com.cmcc.fj12580.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.pushRequst.PushUtils;

import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: sharing, dialling, number checks, sizes and push tags.
 */
public class MTools {

	/**
	 * Opens the system share chooser; a null text shares the app's own recommendation.
	 */
	public static void share(Context context, String text) {
		if (text == null) {
			text = context.getString(R.string.share_app_text);
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		Intent chooser = Intent.createChooser(intent, context.getString(R.string.share_title));
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	/**
	 * Shares by type (an index into the share_stencil array) with the item's title.
	 */
	public static void getShareStencil(Context context, int type, String title) {
		String[] stencils = context.getResources().getStringArray(R.array.share_stencil);
		if (type < 0 || type >= stencils.length) {
			type = 0;
		}
		share(context, String.format(stencils[type], title));
	}

	/**
	 * Shares an item's page address with its name.
	 */
	public static void getShareStencil(Context context, String url, String name) {
		share(context, context.getString(R.string.share_url_stencil, name, url));
	}

	public static int dip2px(Context context, int dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dip * scale + 0.5f);
	}

	/**
	 * A mobile number: eleven digits starting with 1.
	 */
	public static boolean isMsisdn(String number) {
		return number != null && Pattern.matches("^1[3-9]\\d{9}$", number);
	}

	/**
	 * A mobile number, or a fixed line with an optional area code such as 0591-87654321.
	 */
	public static boolean isMsisdnTel(String number) {
		return isMsisdn(number)
				|| (number != null && Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}$", number));
	}

	/**
	 * The text between start and end, or the whole value when it holds no such pair.
	 */
	public static String getWantData(String value, String start, String end) {
		if (value == null) {
			return "";
		}
		int from = value.indexOf(start);
		int to = value.indexOf(end, from + Math.max(start.length(), 1));
		if (from < 0 || to < 0) {
			return value;
		}
		return value.substring(from + start.length(), to);
	}

	/**
	 * Opens the dialler with the number filled in.
	 */
	public static void gotoDialAction(Context context, String number) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Calls the number; without the call permission the dialler opens instead.
	 */
	public static void tryCall(Context context, String number) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (SecurityException e) {
			gotoDialAction(context, number);
		}
	}

	/**
	 * Dims the activity's window behind a popup: 1 is fully lit.
	 */
	public static void shadowWindow(Context context, float alpha) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			WindowManager.LayoutParams params = activity.getWindow().getAttributes();
			params.alpha = alpha;
			activity.getWindow().setAttributes(params);
		}
	}

	/** Tags push messages with the logged-in user's id. */
	public static void putPushTag(Context context, String userId) {
		PushUtils.setPushTag(context, userId);
	}

	public static void delPushTag(Context context, String userId) {
		PushUtils.delPushTag(context, userId);
	}

	/** Tags push messages with the chosen city and area codes ("city,area"). */
	public static void getCityPushTag(Context context, String cityIds) {
		PushUtils.setPushTag(context, cityIds);
	}

	public static void alterCityPushTag(Context context, String newIds, String oldIds) {
		PushUtils.delPushTag(context, oldIds);
		PushUtils.setPushTag(context, newIds);
	}
}
