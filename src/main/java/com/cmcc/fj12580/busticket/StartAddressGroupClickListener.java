/*
 * Returning true from every group click consumes it, so the list never expands or collapses a
 * group on its own.
 */
package com.cmcc.fj12580.busticket;

import android.view.View;
import android.widget.ExpandableListView;

class StartAddressGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final StartAddressActivity	owner;

	StartAddressGroupClickListener(StartAddressActivity startAddressActivity) {
		this.owner = startAddressActivity;
	}

	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}

}
