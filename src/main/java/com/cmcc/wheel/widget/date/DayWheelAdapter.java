package com.cmcc.wheel.widget.date;

import android.content.Context;

import com.cmcc.wheel.widget.WheelAdapter;

import java.util.Calendar;

/**
 * The days of one month, "1日" to "31日"; the month comes as "year-month", e.g. "2015-2".
 */
public class DayWheelAdapter implements WheelAdapter {

	private final int days;

	public DayWheelAdapter(Context context, String yearMonth) {
		// "2016-2" gives 29 days and "2015-2" gives 28; a string without "-" throws
		// ArrayIndexOutOfBoundsException.
		String[] parts = yearMonth.split("-");
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// Calendar months start at 0, hence the minus one; clear() leaves no time-of-day fields
		// behind.
		calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, 1);
		days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	@Override
	public int getItemsCount() {
		return days;
	}

	@Override
	public Object getItem(int index) {
		// The index is zero-based, so index 0 is "1日".
		return (index + 1) + "日";
	}
}
