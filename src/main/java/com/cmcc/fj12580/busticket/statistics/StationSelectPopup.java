package com.cmcc.fj12580.busticket.statistics;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.adapter.CityGridAdapter;
import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.request.BusRequests;
import com.cmcc.fj12580.view.NSGirdView;

import java.util.ArrayList;

/**
 * Grid picker whose picks report a row and column computed from three columns.
 */
public abstract class StationSelectPopup {
	/**
	 * Static and only appended to, so a second addCities call adds duplicates; item clicks index
	 * this list by grid position.
	 */
	public static ArrayList<CityCar> stationCities = new ArrayList<>();
	public View view;
	Activity activity;
	private View anchor;
	private PopupWindow popup;
	boolean shown;
	int selectedIndex;
	private int row;
	private int column;
	private NSGirdView gridView;
	CityGridAdapter gridAdapter;

	public StationSelectPopup(Activity activity) {
		this.activity = activity;
		view = LayoutInflater.from(activity).inflate(
				R.layout.start_station_popup, null);
		initGrid(view);
		popup = new PopupWindow(view, -1, -1, true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setFocusable(true);
		popup.setOnDismissListener(new StationDismissListener(this));
	}

	public abstract void onCityPicked(CityCar city, int row,
			int column);

	public void setAnchor(View view) {
		anchor = view;
	}

	public void showBelow(View view) {
		popup.showAsDropDown(view, 0, 0);
	}

	/**
	 * Opens only while the caller has asked for it to be shown; a dismiss clears that flag.
	 */
	final void showIfShown() {
		if (shown)
			popup.showAsDropDown(anchor, 0, 0);
	}

	private void initGrid(View view) {
		gridView = ((NSGirdView) view.findViewById(R.id.gvCity));
		gridAdapter = new CityGridAdapter(activity);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new StationItemClickListener(this));
	}

	public void addCities(ArrayList<CityCar> cities) {
		stationCities.addAll(cities);
		showCities(cities);
	}

	private void showCities(ArrayList<CityCar> city) {
		gridAdapter.clear();
		gridAdapter.addAll(city);
		// Always highlights the first cell, whatever selectedIndex holds.
		gridAdapter.setSelectedPosition(0);
	}

	public boolean hasCities() {
		return (stationCities != null) && (stationCities.size() > 0);
	}

	/**
	 * Cached cities are shown at once; otherwise the popup opens only after the load succeeds.
	 */
	public void show(boolean shown) {
		this.shown = shown;
		view.setVisibility(View.VISIBLE);
		if (hasCities()) {
			showCities(stationCities);
			showIfShown();
			return;
		}
		loadCities();
	}

	private void loadCities() {
		LoadingDialog.show(activity);
		BusRequests.searchCities(activity, "", new StationLoadCallback(this));
	}

	public void dismiss() {
		// 8 is View.GONE; the view is hidden as well as the window being dismissed.
		view.setVisibility(8);
		popup.dismiss();
	}
}
