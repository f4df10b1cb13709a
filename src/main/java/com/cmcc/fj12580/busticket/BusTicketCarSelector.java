package com.cmcc.fj12580.busticket;

import android.app.Activity;
import android.view.View;

import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.statistics.StartStationPicker;

/**
 * Receives start-city and start-station choices from the start picker and resets everything that
 * depends on them.
 */
class BusTicketCarSelector extends StartStationPicker {
	final BusTicketActivity activity3;

	BusTicketCarSelector(BusTicketActivity busTicketActivity, Activity hostActivity) {
		super(hostActivity);
		this.activity3 = busTicketActivity;
	}

	@Override
	public void onAreaPicked(CityCar location, int parentPosition, int childPosition) {
		// A new start city clears the start station and the whole destination, since those are
		// tied to the old city.
		activity3.startCity = location;
		this.activity3.startCityText.setText(this.activity3.startCity.getCity());
		this.activity3.startStation = null;
		this.activity3.startStationText.setText("");
		this.activity3.reachAddress = null;
		this.activity3.reachCityText.setText("");
		this.activity3.reachStation = null;
		this.activity3.reachStationText.setText("");
		// The destination label is shown and the stop layout hidden until a new destination is
		// chosen.
		this.activity3.stopLabel.setVisibility(View.VISIBLE);
		this.activity3.stopLayout.setVisibility(View.GONE);

	}

	@Override
	public void onCityPicked(CityCar station, int parentPosition) {
		this.activity3.startStation = station;
		this.activity3.startStationText.setText(this.activity3.startStation.getRidesite());
		this.activity3.reachAddress = null;
		this.activity3.reachCityText.setText("");
		this.activity3.reachStation = null;
		this.activity3.reachStationText.setText("");
		// Clearing the stop picker forces it to reload for the new station's area and code.
		this.activity3.stopStationPicker.clear();
		this.activity3.stopLabel.setVisibility(View.VISIBLE);
		this.activity3.stopLayout.setVisibility(View.GONE);
	}
}
