package com.cmcc.wheel.widget;

/**
 * The pickers' name for WheelScrolledListener.
 */
public interface OnWheelScrollListener extends WheelScrolledListener {
}
