package com.cmcc.common.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

/**
 * Prices in list rows: "12.5元" with the figure highlighted, the old price struck through.
 */
public class PriceSpanUtil {

	public static SpannableString formatPrice(Context context, String price) {
		return TextStyleUtil.highlightPrefix(context, price, figureLength(price));
	}

	/**
	 * Scores use the same styling as prices.
	 */
	public static SpannableString formatScore(Context context, String score) {
		return formatPrice(context, score);
	}

	public static SpannableString formatOldPrice(String price) {
		SpannableString span = new SpannableString(price);
		span.setSpan(new StrikethroughSpan(), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	private static int figureLength(String text) {
		int i = 0;
		// "12.5元" gives 4; text starting with a unit gives 0, so nothing is highlighted.
		while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '.')) {
			i++;
		}
		return i;
	}
}
