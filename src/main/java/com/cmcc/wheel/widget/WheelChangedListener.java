package com.cmcc.wheel.widget;

import android.view.View;

/**
 * Told each time the wheel's centre item changes.
 */
public interface WheelChangedListener {

	void onChanged(View wheel, int oldValue, int newValue);
}
