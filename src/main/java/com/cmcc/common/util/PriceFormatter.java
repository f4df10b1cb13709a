package com.cmcc.common.util;

import android.content.Context;
import android.text.SpannableString;

/**
 * The shop rows' names for PriceSpanUtil's price texts.
 */
public class PriceFormatter {

	public static SpannableString formatOldPrice(String price) {
		return PriceSpanUtil.formatOldPrice(price);
	}

	/**
	 * Highlights the leading digits and dots, e.g. 12.5 in "12.5元".
	 */
	public static SpannableString formatCurrentPrice(Context context, String price) {
		return PriceSpanUtil.formatPrice(context, price);
	}
}
