package com.cmcc.wheel.widget;

/**
 * The pickers' name for WheelChangedListener.
 */
public interface OnWheelChangedListener extends WheelChangedListener {
}
