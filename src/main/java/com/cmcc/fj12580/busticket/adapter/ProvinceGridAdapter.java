package com.cmcc.fj12580.busticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.bean.Province;

import java.util.List;

/**
 * 到达省市格子
 */
public class ProvinceGridAdapter extends ArrayAdapter<Province> {

	public ProvinceGridAdapter(Context context, List<Province> provinces) {
		// bus_item_text must have a TextView root, because getView casts the view.
		super(context, R.layout.bus_item_text, provinces);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		// Replaces the default toString text with the province name.
		view.setText(getItem(position).getProvince());
		return view;
	}
}
