/*
 * Group-click listener that returns true for every row tap, so ExpandableListView does not expand
 * or collapse the row itself. The popup sets expansion instead.
 */
package com.cmcc.fj12580.busticket.statistics;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickConsumer implements android.widget.ExpandableListView.OnGroupClickListener {
	final AddressSelectPopup2 popup;

	//初始化当前对象
	GroupClickConsumer(AddressSelectPopup2 popup) {
		this.popup = popup;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}
}
