package com.cmcc.fj12580.busticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.bean.CityCar;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市或车站格子：有车站名时显示车站，否则显示城市；选中的一格高亮
 */
public class CityGridAdapter extends ArrayAdapter<CityCar> {

	/**
	 * -1 means no cell is highlighted.
	 */
	private int selectedPosition = -1;

	public CityGridAdapter(Context context) {
		// Starts empty. Items are added through the ArrayAdapter methods.
		this(context, new ArrayList<CityCar>());
	}

	public CityGridAdapter(Context context, List<CityCar> cities) {
		// bus_item_text must have a TextView root, because getView casts the view.
		super(context, R.layout.bus_item_text, cities);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		CityCar car = getItem(position);
		// An empty station name falls back to the city. A null station name would throw here.
		view.setText(car.getRidesite().length() > 0 ? car.getRidesite() : car.getCity());
		// Set both ways, because recycled views may still carry an old highlight.
		view.setSelected(position == selectedPosition);
		return view;
	}
}
