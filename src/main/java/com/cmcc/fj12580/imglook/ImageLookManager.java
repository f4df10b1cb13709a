package com.cmcc.fj12580.imglook;

import android.content.Context;

/**
 * One manager for the picture gallery, kept for the application's lifetime.
 */
public class ImageLookManager {

	private static ImageLookManager instance;

	private final Context context;

	private ImageLookManager(Context context) {
		// Holding the application context keeps a passed activity from being held by the
		// singleton.
		this.context = context.getApplicationContext();
	}

	/**
	 * Only the first caller's context is used; later ones are ignored.
	 */
	public static synchronized ImageLookManager getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLookManager(context);
		}
		return instance;
	}
}
