package com.cmcc.common.util;

import android.content.Context;

/**
 * The More tab's name for AppInfoUtil.getVersionName.
 */
public class AppUtil {

	/**
	 * Same as AppInfoUtil.getVersionName: "" when the package info cannot be read.
	 */
	public static String getVersionName(Context context) {
		return AppInfoUtil.getVersionName(context);
	}
}
