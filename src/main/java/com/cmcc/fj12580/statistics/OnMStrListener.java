package com.cmcc.fj12580.statistics;

/**
 * Receives a string result, such as the name of a newly chosen city.
 */
public interface OnMStrListener {

	void onStrListener(String result);
}
