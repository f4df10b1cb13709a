package com.cmcc.fj12580.flow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List of recharge types; the row at selectedPosition is highlighted.
 */
public class TypeListAdapter extends BaseAdapter {

	private String[] typeNames;
	private Context context;
	/** Position 0 is the first type; it starts selected. */
	public int selectedPosition = 0;

	public TypeListAdapter(String[] typeNames, Context context) {
		this.typeNames = typeNames;
		this.context = context;
	}

	@Override
	public int getCount() {
		// typeNames must not be null.
		return typeNames.length;
	}

	@Override
	public Object getItem(int position) {
		return typeNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Uses the same cell as the amount grid; after changing selectedPosition, call
		// notifyDataSetChanged.
		return AmountGridAdapter.bindItem(context, convertView, typeNames[position],
				position == selectedPosition);
	}
}
