/*
 * Builds one translucent gradient rectangle with a 1dp translucent border. The gradient runs
 * bottom to top through dark, dark, light, so the bottom half is solid dark and the upper half
 * fades to light.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class StrokeBackgroundFactory {

	private Context context;
	private int strokeWidth;

	public StrokeBackgroundFactory(Context context) {
		this.context = context;
		strokeWidth = DensityUtil.dipToPx(context, 1);
	}

	public Drawable createStrokedBackground() {
		// The 0x70 alpha is 112 of 255, so each color is about 44% opaque.
		int darkColor = 0x70222222;
		int lightColor = 0x70EEEEEE;
		int strokeColor = 0x70333333;
		GradientDrawable background = new GradientDrawable(
				GradientDrawable.Orientation.BOTTOM_TOP, new int[] { darkColor,
						darkColor, lightColor });
		background.setStroke(strokeWidth, strokeColor);
		return background;
	}
}
