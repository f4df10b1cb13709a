/*
 * Child-click listener that returns true for every child, which marks the click as handled so the
 * list takes no default action.
 */
package com.cmcc.fj12580.busticket;

import android.view.View;
import android.widget.ExpandableListView;

class StartAddressChildClickListener implements ExpandableListView.OnChildClickListener {
	final StartAddressActivity	owner;

	StartAddressChildClickListener(StartAddressActivity startAddressActivity) {
		this.owner = startAddressActivity;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		return true;
	}

}
