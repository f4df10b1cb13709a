/*
 * Looks up resource IDs by name at runtime in the app's own package, with one helper per resource
 * type, so resources can be referenced by string rather than by compile-time constant. Each helper
 * returns 0 when no resource of that name and type exists.
 */
package com.renverix.barcode.util;

import android.content.Context;

public class ResIdConfig {

	public static int getStringIds(Context context, String string) {
		return context.getResources().getIdentifier(string, "string", context.getPackageName());
	}

	public static int getDrawableIds(Context context, String string) {
		return context.getResources().getIdentifier(string, "drawable", context.getPackageName());
	}

	public static int getLayoutIds(Context context, String string) {
		return context.getResources().getIdentifier(string, "layout", context.getPackageName());
	}

	public static int getIds(Context context, String string) {
		return context.getResources().getIdentifier(string, "id", context.getPackageName());
	}

	public static int getColorIds(Context context, String string) {
		return context.getResources().getIdentifier(string, "color", context.getPackageName());
	}

	public static int getRawIds(Context context, String string) {
		return context.getResources().getIdentifier(string, "raw", context.getPackageName());
	}
}
