/*
 * Presents a String array as list rows. Each row is a black TextView with 10dp left padding, 15dp
 * top and bottom padding, and no right padding.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class StringArrayAdapter extends BaseAdapter {

	private int verticalPadding;
	private int horizontalPadding;
	String[] items = null;
	Context context;

	public StringArrayAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
		// Padding is converted from dp to pixels once, when the adapter is created.
		verticalPadding = DensityUtil.dipToPx(context, 15);
		horizontalPadding = DensityUtil.dipToPx(context, 10);
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		TextView textView;

		// Styling is applied only to new rows. A recycled view keeps its styling and only has its
		// text replaced, so it must be a TextView created by this adapter.
		if (convertView == null) {
			textView = new TextView(context);
			view = textView;
			textView.setText(items[position]);
			textView.setPadding(horizontalPadding, verticalPadding, 0,
					verticalPadding);
			textView.setTextSize(FontSizes.textSizeBase);

			textView.setTextColor(Color.BLACK);
		} else {
			view = convertView;
			((TextView) view).setText(items[position]);
		}
		return view;
	}
}
