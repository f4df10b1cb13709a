/*
 * Child-click listener that returns true for every tap, which marks the tap handled so
 * ExpandableListView runs no default handling.
 */
package com.cmcc.fj12580.busticket.statistics;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickConsumer implements android.widget.ExpandableListView.OnChildClickListener {
	final AddressSelectPopup2 popup;

	//初始化当前对象
	ChildClickConsumer(AddressSelectPopup2 popup) {
		this.popup = popup;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		return true;
	}
}
