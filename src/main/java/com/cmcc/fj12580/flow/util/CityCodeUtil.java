package com.cmcc.fj12580.flow.util;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.common.util.PreferenceStore;

/**
 * City code of a number: the HomeCity setting, 591 (Fuzhou) when it is not set.
 */
public class CityCodeUtil {

	public static int getCityCode(Context context, String mobile) {
		String cityCode = PreferenceStore.getInstance(context).getValue("HomeCity");
		if (TextUtils.isEmpty(cityCode)) {
			return 591;
		}
		return Integer.parseInt(cityCode.trim());
	}
}
