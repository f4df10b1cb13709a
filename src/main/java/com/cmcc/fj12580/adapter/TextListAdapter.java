/*
 * Shows each string of the list in the text view of a single-line row layout.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;

import java.util.List;

public class TextListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Same value as Context.LAYOUT_INFLATER_SERVICE.
	 */
	private String inflaterService = "layout_inflater";
	private List<String> items;

	public TextListAdapter(Context context, List<String> items) {
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(inflaterService);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is not reused. Passing parent with
		// attachToRoot false applies the root's layout parameters without adding the row to the
		// list.
		View view = inflater.inflate(R.layout.item_pop_sort, parent,
				false);
		TextView departName = (TextView) view
				.findViewById(R.id.tvColorSet);
		departName.setText(items.get(position));
		return view;
	}

}
