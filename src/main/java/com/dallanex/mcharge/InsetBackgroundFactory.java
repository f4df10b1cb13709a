/*
 * Builds a framed background from two stacked gradient rectangles. The lower layer has a dark 1dp
 * border. The upper, lighter layer is inset so that only a strip of the lower layer stays visible
 * around it.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

public class InsetBackgroundFactory {

	private Context context;
	private int strokeWidth;
	private int horizontalInset;

	public InsetBackgroundFactory(Context context) {
		this.context = context;
		// dp values are converted to pixels once, when the factory is created.
		strokeWidth = DensityUtil.dipToPx(context, 1);
		horizontalInset = DensityUtil.dipToPx(context, 4);
	}

	public Drawable createBackground() {
		GradientDrawable stroke = new GradientDrawable(
				GradientDrawable.Orientation.BOTTOM_TOP, new int[] {0xFFF3F3F3, 0xFFFDFDFD, 0xFFF3F3F3});
		stroke.setShape(GradientDrawable.RECTANGLE);
		stroke.setStroke(strokeWidth, 0xFF333333);

		GradientDrawable background = new GradientDrawable(
				GradientDrawable.Orientation.BOTTOM_TOP, new int[] {0xFFfafafa, 0xFFffffff, 0xFFfafafa});
		background.setShape(GradientDrawable.RECTANGLE);

		LayerDrawable layers = new LayerDrawable(new GradientDrawable[] { stroke, background });
		// The bordered layer fills the whole bounds.
		layers.setLayerInset(0, 0, 0, 0, 0);
		// The top layer is inset 4dp on the left and right and by one stroke width at the top and
		// bottom. The sides therefore show the 1dp border plus about 3dp of the lower gradient,
		// while the top and bottom show only the border.
		layers.setLayerInset(1, horizontalInset, strokeWidth, horizontalInset, strokeWidth);
		return layers;
	}
}
