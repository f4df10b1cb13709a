package com.cmcc.wheel.widget.date;

import android.content.Context;

import com.cmcc.wheel.widget.WheelAdapter;

/**
 * The years from min to max; item i is the year min + i, as digits.
 */
public class YearWheelAdapter implements WheelAdapter {

	private final int max;
	private final int min;

	/**
	 * Note that max comes before min.
	 */
	public YearWheelAdapter(Context context, int max, int min) {
		this.max = max;
		this.min = min;
	}

	@Override
	public int getItemsCount() {
		// Both ends are included: max 2020 and min 2000 give 21 years, starting with "2000".
		return max - min + 1;
	}

	@Override
	public Object getItem(int index) {
		return String.valueOf(min + index);
	}
}
