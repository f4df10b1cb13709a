/*
 * Applies picks from the destination picker to the bus ticket screen. It writes the chosen
 * province or stop station into the screen's shared fields and their matching text views.
 */
package com.cmcc.fj12580.busticket;

import android.app.Activity;

import com.cmcc.fj12580.busticket.bean.Province;
import com.cmcc.fj12580.busticket.bean.StopStation;
import com.cmcc.fj12580.busticket.statistics.StopStationPicker;

class BusTicketAreaSelector extends StopStationPicker {
	final BusTicketActivity activity;

	BusTicketAreaSelector(BusTicketActivity busTicketActivity, Activity hostActivity) {
		super(hostActivity);
		this.activity = busTicketActivity;
	}

	/**
	 * Picking a new province drops any stop station chosen earlier, so the screen never pairs a
	 * province with a station from a previous pick.
	 */
	@Override
	public void onProvincePicked(Province province, int parentPosition, int childPosition) {
		this.activity.reachAddress = province.getProvince();
		this.activity.reachCityText.setText(this.activity.reachAddress);
		this.activity.reachStation = null;
		this.activity.reachStationText.setText("");
	}

	@Override
	public void onStationPicked(StopStation statior, int parentPosition) {
		activity.reachStation = statior;
		this.activity.reachStationText.setText(this.activity.reachStation.getSite());
	}

}
