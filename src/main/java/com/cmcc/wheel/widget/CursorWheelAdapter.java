package com.cmcc.wheel.widget;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel items from a query: the name in column 1 of each row. The rows are read once, and the
 * cursor is left on the row it was on, since the pickers read their selection from it.
 */
public class CursorWheelAdapter implements WheelAdapter {

	private final List<String> names = new ArrayList<String>();

	public CursorWheelAdapter(Cursor cursor, Context context) {
		int position = cursor.getPosition();
		for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
			names.add(cursor.getString(1));
		}
		cursor.moveToPosition(position);
	}

	@Override
	public int getItemsCount() {
		return names.size();
	}

	@Override
	public Object getItem(int index) {
		return names.get(index);
	}
}
