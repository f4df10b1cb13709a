/*
 * Scroll listener for a two-wheel picker: when scrolling stops, it reads both wheels' current
 * items and passes the pair of indexes to the picker's change listener.
 */
package com.dallanex.mcharge;

import com.dallanex.mcharge.view.WheelView;

class WheelChangeListener implements WheelScrollListener
{
	final WheelPicker owner;

	WheelChangeListener(WheelPicker wp)
	{
		owner = wp;
	}

	@Override
	public void onScrollingStarted(WheelView wheel)
	{
	}

	@Override
	public void onScrollingFinished(WheelView wheel)
	{
		int firstIndex = owner.firstWheel.getCurrentItem();
		// Both indexes are reported even if only one wheel moved.
		int secondIndex = owner.secondWheel.getCurrentItem();
		owner.listener.onChanged(firstIndex, secondIndex);
	}
}
