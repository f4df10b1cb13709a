package com.cmcc.wheel.widget.date;

import android.content.Context;

import com.cmcc.wheel.widget.WheelAdapter;

/**
 * The twelve months, "1月" to "12月".
 */
public class MonthWheelAdapter implements WheelAdapter {

	public MonthWheelAdapter(Context context) {
	}

	@Override
	public int getItemsCount() {
		return 12;
	}

	@Override
	public Object getItem(int index) {
		// Index 0 gives "1月" and index 11 gives "12月".
		return (index + 1) + "月";
	}
}
