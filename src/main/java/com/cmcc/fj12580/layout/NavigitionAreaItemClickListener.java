/*
 * Handles a pick in the area popup. It closes the popup, reads the chosen cursor row's area code,
 * name and coordinates, and shows the name in the middle text. Latitude and longitude are stored
 * on the layout, then the name and id go to areaListener if one is set.
 */
package com.cmcc.fj12580.layout;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class NavigitionAreaItemClickListener implements OnItemClickListener {
	
	final NavigitionLayout layout;
	NavigitionAreaItemClickListener(NavigitionLayout layout) {
		this.layout = layout;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		
		layout.areaPopup.dismiss();

		String areaId = "";
		String areaName = "";

		// For a position outside the adapter, both strings stay empty and latitude and longitude
		// keep their old values, yet areaListener is still called with the empty strings.
		if (layout.areaPopup.adapter.getCount() > position) {
			
			Cursor cursor = (Cursor) layout.areaPopup.adapter.getItem(position);
			
			areaId = cursor.getString(cursor.getColumnIndex("area_mapping_code"));
			// Row 0 always reports an empty id, while its name and coordinates are still shown and
			// stored.
			if (position == 0) {
				areaId = "";
			}

			layout.middleText.setText(cursor.getString(cursor.getColumnIndex("depart_name")));
			areaName = cursor.getString(cursor.getColumnIndex("depart_name"));
			
			layout.latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
			layout.longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
		}
		
		if (layout.areaListener != null) {
			layout.areaListener.onSelectNames(areaName, areaId);
		}
		
	}
	
}
