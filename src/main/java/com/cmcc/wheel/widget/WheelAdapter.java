package com.cmcc.wheel.widget;

/**
 * The items a WheelView shows; each item is shown as its toString().
 */
public interface WheelAdapter {

	int getItemsCount();

	Object getItem(int index);
}
