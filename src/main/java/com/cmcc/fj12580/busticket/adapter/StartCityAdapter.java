package com.cmcc.fj12580.busticket.adapter;

import android.content.Context;

import com.cmcc.fj12580.busticket.bean.CityCar;

import java.util.List;

/**
 * 出发城市格子
 */
public class StartCityAdapter extends CityGridAdapter {

	public StartCityAdapter(Context context, List<CityCar> cities) {
		// Same display rule as CityGridAdapter: the station name, or else the city.
		super(context, cities);
	}
}
