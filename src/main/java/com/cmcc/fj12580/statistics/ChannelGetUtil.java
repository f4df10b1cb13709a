package com.cmcc.fj12580.statistics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 渠道统计参数
 * The statistics values sent with every request (cookie statInfo) and on the web pages' URLs:
 * channel, user state, access point, client version, user, city and phone number.
 */
public class ChannelGetUtil {

	/**
	 * statInfo of the request cookie: the values joined by commas.
	 */
	public static String getParam(Context context) {
		Global global = Global.getInstance();
		StringBuilder builder = new StringBuilder();
		builder.append("cnid:").append(getCnidMetaData(context))
				.append(",ustat:").append(getUstat(context))
				.append(",apn:").append(getAPN(context))
				.append(",ver:").append(getClientVersion(context))
				.append(",userId:").append(global.getUserId())
				.append(",city:").append(global.location_city_code == null ? "" : global.location_city_code)
				.append(",mobile:").append(global.curret_mobileNumber == null ? "" : global.curret_mobileNumber);
		return builder.toString();
	}

	/**
	 * 渠道号, the manifest meta-data "cnid"; empty when there is none.
	 */
	public static String getCnidMetaData(Context context) {
		try {
			String cnid = ToolUtil.getApplicationMetaData(context, "cnid");
			return cnid == null ? "" : cnid;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 用户状态: 1 logged in, 0 not.
	 */
	public static String getUstat(Context context) {
		String userId = Global.getInstance().getUserId();
		return userId == null || userId.equals("") ? "0" : "1";
	}

	/**
	 * 接入点: "wifi", the mobile network's access point name, or empty without a network.
	 */
	public static String getAPN(Context context) {
		if (context == null) {
			return "";
		}
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null) {
			return "";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		return info.getExtraInfo() == null ? "" : info.getExtraInfo().toLowerCase();
	}

	/**
	 * 客户端版本号 (versionCode)
	 */
	public static String getClientVersion(Context context) {
		try {
			return String.valueOf(context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (Exception e) {
			return "";
		}
	}
}
