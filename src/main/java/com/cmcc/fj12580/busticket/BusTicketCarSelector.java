/*
 * Applies picks from the departure picker to the bus ticket screen. Each pick clears every choice
 * that depends on it. A new start city clears the start station and the whole destination. A new
 * start station clears the destination and the stop picker. Both paths then show the stop label
 * and hide the stop layout.
 */
package com.cmcc.fj12580.busticket;

import android.app.Activity;
import android.view.View;

import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.statistics.StartStationPicker;

class BusTicketCarSelector extends StartStationPicker {
	final BusTicketActivity activity;

	BusTicketCarSelector(BusTicketActivity busTicketActivity, Activity hostActivity) {
		super(hostActivity);
		this.activity = busTicketActivity;
	}

	@Override
	public void onAreaPicked(CityCar location, int parentPosition, int childPosition) {
		activity.startCity = location;
		this.activity.startCityText.setText(this.activity.startCity.getCity());
		this.activity.startStation = null;
		this.activity.startStationText.setText("");
		this.activity.reachAddress = null;
		this.activity.reachCityText.setText("");
		this.activity.reachStation = null;
		this.activity.reachStationText.setText("");
		this.activity.stopLabel.setVisibility(View.VISIBLE);
		this.activity.stopLayout.setVisibility(View.GONE);

	}

	@Override
	public void onCityPicked(CityCar station, int parentPosition) {
		this.activity.startStation = station;
		this.activity.startStationText.setText(this.activity.startStation.getRidesite());
		this.activity.reachAddress = null;
		this.activity.reachCityText.setText("");
		this.activity.reachStation = null;
		this.activity.reachStationText.setText("");
		// The stop picker is opened with the start station's area and ride-site code, so its
		// contents are cleared once that station changes. onAreaPicked makes no clear call.
		this.activity.stopStationPicker.clear();
		this.activity.stopLabel.setVisibility(View.VISIBLE);
		this.activity.stopLayout.setVisibility(View.GONE);
	}
}
