package com.cmcc.fj12580.statistics;

/**
 * A plain trigger, such as a dialog's cancel action.
 */
public interface OnMListener {

	void onTriggerListener();
}
