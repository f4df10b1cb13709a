package com.cmcc.wheel.widget.date;

import android.content.Context;
import android.util.AttributeSet;

import com.cmcc.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel (year, month or day) of the date picker; a tap on its centre item picks the date.
 */
public class WheelDateView extends WheelView {

	private final List<DateCenterClickedListener> clickingListeners = new ArrayList<DateCenterClickedListener>();

	public WheelDateView(Context context) {
		super(context);
	}

	public WheelDateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A listener added twice is called twice, and no listener can be removed.
	 */
	public void addClickingListener(DateCenterClickedListener listener) {
		clickingListeners.add(listener);
	}

	/**
	 * Listeners run in the order they were added, and each is given this wheel.
	 */
	@Override
	protected void onCenterClicked() {
		for (DateCenterClickedListener listener : clickingListeners) {
			listener.onDateSelected(this);
		}
	}
}
