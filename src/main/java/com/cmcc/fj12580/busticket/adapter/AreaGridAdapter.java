package com.cmcc.fj12580.busticket.adapter;

import android.content.Context;

/**
 * 地区车站格子
 */
public class AreaGridAdapter extends CityGridAdapter {

	public AreaGridAdapter(Context context) {
		// Adds nothing to CityGridAdapter. It starts with an empty list.
		super(context);
	}
}
