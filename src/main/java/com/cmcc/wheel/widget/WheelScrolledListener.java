package com.cmcc.wheel.widget;

import android.view.View;

/**
 * Told when the wheel starts moving under the finger and when it has come to rest on an item.
 */
public interface WheelScrolledListener {

	void onScrollingStarted(View wheel);

	void onScrollingFinished(View wheel);
}
