package com.cmcc.fj12580.flow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;

/**
 * Grid of amounts (or periods); the cell at selectedPosition is highlighted.
 */
public class AmountGridAdapter extends BaseAdapter {

	private String[] amounts;
	private Context context;
	/** -1 means no cell is selected. */
	public int selectedPosition = -1;

	public AmountGridAdapter(String[] amounts, Context context) {
		this.amounts = amounts;
		this.context = context;
	}

	@Override
	public int getCount() {
		return amounts.length;
	}

	@Override
	public Object getItem(int position) {
		return amounts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With selectedPosition at -1, no position matches and no cell is highlighted.
		return bindItem(context, convertView, amounts[position], position == selectedPosition);
	}

	/**
	 * Fills a flow_grid_item cell, green with white text when selected. The cell is marked
	 * activated, since the grid resets the selected state of its children.
	 */
	static View bindItem(Context context, View convertView, String text, boolean selected) {
		// Recycled cells are reused, so every property set below must be set on each call.
		if (convertView == null) {
			// Inflating with a null parent drops the layout_ attributes of the item's root view.
			convertView = LayoutInflater.from(context).inflate(R.layout.flow_grid_item, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.tv_item);
		textView.setText(text);
		textView.setActivated(selected);
		return convertView;
	}
}
