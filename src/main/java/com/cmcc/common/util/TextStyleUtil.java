package com.cmcc.common.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Text with its leading figure (amount, count) set off from the unit after it.
 */
public class TextStyleUtil {

	static final int HIGHLIGHT_COLOR = Color.rgb(0xFF, 0x66, 0x00);

	/** The first length characters larger and in orange. */
	public static SpannableString highlightPrefix(Context context, String text, int length) {
		SpannableString span = new SpannableString(text);
		// Clamped so a length past the end cannot throw from setSpan; 0 gives empty spans.
		int end = Math.min(length, text.length());
		span.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 1.3 times the surrounding size.
		span.setSpan(new RelativeSizeSpan(1.3f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}
}
