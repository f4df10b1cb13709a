package com.cmcc.common.util;

import android.content.Context;

/**
 * The app list's names for DownloadUtil.
 */
public class DownloadHelper {

	/**
	 * Optional: download initialises the manager itself when this was not called.
	 */
	public static void prepare(Context context) {
		DownloadUtil.init(context);
	}

	public static void download(String url, Context context, String fileName) {
		DownloadUtil.download(url, context, fileName);
	}
}
