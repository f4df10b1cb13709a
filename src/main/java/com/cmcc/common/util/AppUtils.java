package com.cmcc.common.util;

import android.content.Context;

/**
 * The requests' name for AppInfoUtil's version code.
 */
public class AppUtils {

	/**
	 * 0 when the package info cannot be read, so any positive server code counts as newer.
	 */
	public static int getVersionCode(Context context) {
		return AppInfoUtil.getVersionCode(context);
	}
}
