package com.cmcc.common.util;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Draws the eye to a form field that needs input: a short sideways shake.
 */
public class ViewEffects {

	public static void highlight(Context context, View view) {
		// 10 dp to the side in pixels, e.g. 20 px at density 2.
		TranslateAnimation shake = new TranslateAnimation(0, 10 * context.getResources().getDisplayMetrics().density, 0, 0);
		shake.setDuration(500);
		// Three back-and-forth swings within the 500 ms.
		shake.setInterpolator(new CycleInterpolator(3));
		view.startAnimation(shake);
	}
}
