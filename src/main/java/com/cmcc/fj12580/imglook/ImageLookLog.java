package com.cmcc.fj12580.imglook;

import android.util.Log;

/** 图片查看日志，show 为 true 时输出 */
public class ImageLookLog {

	private static final String TAG = "ImageLook";

	/**
	 * Logs at debug level under the ImageLook tag; each caller passes its own switch.
	 */
	public static void log( boolean show, String msg ) {
		if( show ) {
			Log.d( TAG, msg );
		}
	}
}
