package com.cmcc.common.util;

import android.content.Context;
import android.view.View;

/**
 * Marks a list row whose item can no longer be had (sold out): greyed and shaken.
 */
public class ViewUtil {

	public static void markUnavailable(Context context, View view) {
		// Half opacity, then the same shake as a field needing input.
		view.setAlpha(0.5f);
		ViewEffects.highlight(context, view);
	}
}
