package com.cmcc.fj12580.flow.util;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.R;

import java.util.Scanner;

/**
 * City code of a number: the HomeCity setting, 591 (Fuzhou) when it is not set or not a city of the
 * area list.
 */
public class CityCodeUtil {

	public static int getCityCode(Context context, String mobile) {
		String cityCode = PreferenceStore.getInstance(context).getValue("HomeCity");
		if (TextUtils.isEmpty(cityCode)) {
			return 591;
		}
		// The login stores the city's letter code (FZS); its number leads its depart_code (591001).
		Scanner areas = new Scanner(context.getResources().openRawResource(R.raw.area_depart), "UTF-8");
		while (areas.hasNextLine()) {
			String[] f = areas.nextLine().split("\t");
			// Only rows with at least four tab-separated fields whose fourth field is "1" count,
			// and the stored setting is trimmed before it is compared.
			if (f.length > 3 && "1".equals(f[3]) && f[2].equals(cityCode.trim())) {
				areas.close();
				// A depart code shorter than three characters or not numeric throws here instead
				// of falling back.
				return Integer.parseInt(f[0].substring(0, 3));
			}
		}
		areas.close();
		return 591;
	}
}
