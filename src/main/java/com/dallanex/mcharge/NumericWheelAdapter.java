package com.dallanex.mcharge;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter {

	// Values
	private int minValue;
	private int maxValue;

	// format
	private String format;

	/**
	 * Default constructor
	 */
	public NumericWheelAdapter() {
		this(0, 9);
	}

	/**
	 * Constructor
	 * 
	 * @param minValue
	 *            the wheel min value
	 * @param maxValue
	 *            the wheel max value
	 */
	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	/**
	 * Constructor
	 * 
	 * @param minValue
	 *            the wheel min value
	 * @param maxValue
	 *            the wheel max value
	 * @param format
	 *            the format string
	 */
	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemCount() {
		// Both bounds are inclusive. For example, 0..9 gives 10 items, and min > max gives zero or
		// a negative count.
		return maxValue - minValue + 1;
	}

	@Override
	public String formatItem(int index) {
		// Indexes outside the range return null instead of throwing.
		if (index >= 0 && index < getItemCount()) {
			int value = minValue + index;
			return format != null ? String.format(format, value) : Integer
					.toString(value);
		}
		return null;
	}

	@Override
	public int getMaxLength() {
		// The widest value is measured by magnitude, and one character is added for the minus sign
		// when negatives can occur. For example, -15..9 gives "15" plus a sign, so 3.
		int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int maxLen = Integer.toString(max).length();
		return minValue < 0 ? maxLen + 1 : maxLen;
	}
}
