package com.cmcc.fj12580.busticket.statistics;

import android.app.Activity;

/**
 * 出发城市及车站选择器（嵌在查询界面中）
 */
public abstract class StartStationPicker extends AddressSelectPopup {

	/**
	 * Adds nothing to AddressSelectPopup; the activity is passed straight through.
	 */
	public StartStationPicker(Activity activity) {
		super(activity);
	}
}
