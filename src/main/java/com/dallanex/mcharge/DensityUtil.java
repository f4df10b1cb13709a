package com.dallanex.mcharge;

import android.content.Context;

/**
 * dp转像素，按当前屏幕密度四舍五入
 */
public class DensityUtil {

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before truncating rounds to nearest, so 3dp at density 1.5 gives 4.5 + 0.5,
		// which is 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}
}
