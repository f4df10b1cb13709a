package com.dallanex.mcharge;

/**
 * interface for implement wheel adapter.
 */
public interface WheelAdapter {

	/**
	 * Gets count of items in wheel
	 * 
	 * @return
	 *         the count of wheel items
	 */
	public int getItemCount();

	/**
	 * Gets item of wheel
	 * 
	 * @param index
	 *            the item index
	 * @return
	 *         the wheel item text or null
	 */
	public String formatItem(int index);

	/**
	 * Gets maximum length of text items
	 * 
	 * @return
	 *         the maximum length of text items
	 */
	public int getMaxLength();
}
