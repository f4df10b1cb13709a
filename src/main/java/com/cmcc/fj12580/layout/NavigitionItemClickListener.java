/*
 * Handles a pick in the sort popup. It closes the popup and stores the position as sortIndex. If
 * sortPopupShown is true, it updates the area text and reports kind 1 to areaListener; otherwise
 * it updates the order text and reports kind 2.
 */
package com.cmcc.fj12580.layout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class NavigitionItemClickListener implements OnItemClickListener {
	
	final NavigitionLayout layout;
	NavigitionItemClickListener(NavigitionLayout layout) {
		this.layout = layout;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

		layout.sortPopup.dismiss();
		layout.sortIndex = position;
		// NavigitionSelectListener sets sortPopupShown to false before opening this popup for the
		// right button, so those picks take the order branch.
		if (layout.sortPopupShown) 
		{
			layout.updateAreaText(position);
			if (layout.areaListener != null) {
				layout.areaListener.onSelectIndexes(position, 1);
			}
			
		}
		else {

			layout.updateOrderText(position);
			if (layout.areaListener != null) {
				layout.areaListener.onSelectIndexes(position, 2);
			}
		}

		
	}
	
}
