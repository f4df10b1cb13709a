package com.dallanex.mcharge;

import com.dallanex.mcharge.view.WheelView;

/**
 * 滚轮开始滚动、停在某一项时的回调
 */
public interface WheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	/**
	 * Called when the wheel comes to rest on an item. WheelPicker reads both wheels' current items
	 * then.
	 */
	void onScrollingFinished(WheelView wheel);
}
