/*
 * Cursor-backed list of areas for a popup. Each row shows the depart_name column, or 全部 for a row
 * whose parent_id is 1, and a marker icon on the selected row. getView is overridden and binds
 * rows itself, without calling newView or bindView. The highlight needs two pieces of state to
 * agree: the position and index stored by setSelection, and the parent index passed with the
 * cursor to updateCursor.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fj12580.R;

public class CityAdapter extends CursorAdapter {

	private LayoutInflater inflater;
	private String inflaterServiceName = Context.LAYOUT_INFLATER_SERVICE;

	private int parentIndex;
	private int selectedIndex;
	private int childIndex;

	public CityAdapter(Context context, Cursor c) {
		// The flag registers a content observer, so the adapter hears about changes to the
		// cursor's data.
		super(context, c, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);

		inflater = (LayoutInflater) context
				.getSystemService(inflaterServiceName);
	}

	@Override
	public void bindView(View arg0, Context arg1, Cursor arg2) {
	}

	public void updateCursor(Cursor c, int index) {
		parentIndex = index;
		// changeCursor closes the previous cursor, so callers must not use it afterwards.
		super.changeCursor(c);
	}

	/**
	 * The second argument is kept as childIndex, and getView later compares it with the
	 * parentIndex given to updateCursor.
	 */
	public void setSelection(int position, int parentIndex) {
		this.selectedIndex = position;
		this.childIndex = parentIndex;
		notifyDataSetChanged();
	}

	public int getSelectedIndex() {
		return this.selectedIndex;
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public Object getItem(int position) {
		// Moves the shared cursor and returns it, so the caller sees this row only until the
		// cursor moves again.
		mCursor.moveToPosition(position);
		return mCursor;
	}

	@Override
	public View newView(Context arg0, Cursor arg1, ViewGroup arg2) {
		CityViewHolder holder = new CityViewHolder();
		View convertView = inflater.inflate(R.layout.item_pop_city, null);
		holder.icon = (ImageView) convertView.findViewById(R.id.ivImg);
		holder.label = (TextView) convertView.findViewById(R.id.tvText);
		convertView.setTag(holder);
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		if (convertView == null) {
			holder = new CityViewHolder();
			convertView = inflater.inflate(R.layout.item_pop_city, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.ivImg);
			holder.label = (TextView) convertView.findViewById(R.id.tvText);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		mCursor.moveToPosition(position);
		String parentId = mCursor.getString(mCursor.getColumnIndex("parent_id"));
		// parent_id must be non-null in every row, because equals is called on it.
		if (parentId.equals("1")) {
			holder.label.setText("全部");
		} else {
			holder.label.setText(mCursor.getString(mCursor.getColumnIndex("depart_name")));
		}

		// Example: setSelection(2, 3) marks row 2 only while the cursor came from updateCursor(c,
		// 3); after updateCursor(c, 5), no row is marked.
		if ((selectedIndex == position) && (parentIndex == childIndex)) {
			holder.label.setBackgroundResource(R.drawable.area_bg_down);
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.label.setBackgroundResource(R.drawable.area_bg_up);
			holder.icon.setVisibility(View.GONE);
		}

		return convertView;
	}

	class CityViewHolder {
		ImageView icon;
		TextView label;
	}
}
