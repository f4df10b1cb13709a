package com.cmcc.fj12580.busticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.bean.StopStation;

import java.util.List;

/**
 * 到达车站格子
 */
public class StopStationGridAdapter extends ArrayAdapter<StopStation> {

	public StopStationGridAdapter(Context context, List<StopStation> stops) {
		// bus_item_text must have a TextView root, because getView casts the view.
		super(context, R.layout.bus_item_text, stops);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		// Replaces the default toString text with the site name.
		view.setText(getItem(position).getSite());
		return view;
	}
}
