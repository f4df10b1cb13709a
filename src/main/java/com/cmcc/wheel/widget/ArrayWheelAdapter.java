package com.cmcc.wheel.widget;

/**
 * Wheel items from an array.
 */
public class ArrayWheelAdapter implements WheelAdapter {

	private final Object[] items;

	public ArrayWheelAdapter(Object[] items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public Object getItem(int index) {
		return items[index];
	}
}
