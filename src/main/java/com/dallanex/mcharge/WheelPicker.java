package com.dallanex.mcharge;

import com.dallanex.mcharge.view.WheelView;

/**
 * 两个滚轮的选择器：任一滚轮停下时把两个滚轮的当前项交给listener
 */
class WheelPicker {
	interface OnPickListener {
		void onChanged(int firstIndex, int secondIndex);
	}

	final WheelView firstWheel;
	final WheelView secondWheel;
	final OnPickListener listener;

	WheelPicker(WheelView firstWheel, WheelView secondWheel, OnPickListener listener) {
		this.firstWheel = firstWheel;
		this.secondWheel = secondWheel;
		this.listener = listener;
		// Both wheels share one listener, so either wheel stopping reports both current indices.
		WheelScrollListener scrollListener = new WheelChangeListener(this);
		firstWheel.addScrollingListener(scrollListener);
		secondWheel.addScrollingListener(scrollListener);
	}
}
