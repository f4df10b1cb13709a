package com.cmcc.wheel.widget.date;

/**
 * The date form's name for DateCenterClickedListener.
 */
public interface OnDateSelectedListener extends DateCenterClickedListener {
}
