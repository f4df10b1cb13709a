/*
 * Shows each cursor row as a one-line item by reading its "depart_name" column. newView inflates
 * the row layout once and caches its text view in a ViewHolder set as the view's tag. bindView
 * runs for every row and every reused view, takes that holder back and fills in the name.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.fj12580.R;

public class DepartCursorAdapter extends CursorAdapter {

	private LayoutInflater inflater;
	private String inflaterService = "layout_inflater";

	public DepartCursorAdapter(Context context, Cursor c) {
		// FLAG_REGISTER_CONTENT_OBSERVER makes the adapter observe the cursor, so changes to its
		// content reach onContentChanged.
		super(context, c, FLAG_REGISTER_CONTENT_OBSERVER);
		inflater = (LayoutInflater) context
				.getSystemService(inflaterService);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		DepartCursorAdapter.ViewHolder holder = (DepartCursorAdapter.ViewHolder) view.getTag();
		holder.departName.setText(cursor.getString(mCursor.getColumnIndex("depart_name")));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		DepartCursorAdapter.ViewHolder holder = new DepartCursorAdapter.ViewHolder();
		View view = inflater.inflate(R.layout.item_pop_sort, null);
		holder.departName = (TextView) view.findViewById(R.id.tvColorSet);
		view.setTag(holder);
		return view;
	}

	class ViewHolder {
		TextView departName;
	}
}
