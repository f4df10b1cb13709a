package com.cmcc.wheel.widget.date;

/**
 * Told when the centre item of a date wheel is tapped, which picks the date shown.
 */
public interface DateCenterClickedListener {

	/**
	 * Passed the wheel whose centre was tapped, so one listener can serve the year, month and day
	 * wheels.
	 */
	void onDateSelected(WheelDateView dateView);
}
