/*
 * Routes taps from the expandable province and stop list back into the owning popup, and reads and
 * writes the popup's selection fields directly. A province tap reselects that province. A stop tap
 * commits the selection, reports the stop and hides the content. Collapsing a row clears that
 * row's province highlight.
 */
package com.cmcc.fj12580.busticket.statistics;

import android.content.Context;

import com.cmcc.fj12580.busticket.adapter.AddressExpandableAdapter;

import java.util.ArrayList;

class AddressAdapter2 extends AddressExpandableAdapter {
	final AddressSelectPopup2 popup;

	//初始化当前对象
	AddressAdapter2(AddressSelectPopup2 selectpopup, Context context, ArrayList arraylist) {
		super(context, arraylist);
		this.popup = selectpopup;
	}

	@Override
	public void onProvinceClick(int groupIndex, int childIndex) {
		// Going back to the committed province restores its last chosen stop as the highlight, and
		// any other province starts with none.
		if (popup.selectedGroup == groupIndex && popup.selectedChild == childIndex) {
			popup.highlightedStop = popup.pendingStop;
		} else {
			popup.highlightedStop = -1;
		}
		popup.selectProvince(groupIndex, childIndex);
	}

	@Override
	public void onStopClick(int index) {
		if (popup.pendingStop != index) {
			popup.selectedGroup = popup.pendingGroup;
			popup.selectedChild = popup.pendingChild;
			popup.highlightedStop = index;
			popup.pendingStop = index;
		}
		popup.onStopSelected(popup.adapter.getStop(popup.pendingGroup, index), index);
		popup.hide();
	}

	@Override
	public void onCollapseGroup(int i, int j) {
		if (popup.provinceGroups.size() <= 0 || i < 0)
			return;
		popup.adapter.setSelectedProvince(i, -1);
		popup.listView.collapseGroup(i);
	}
}
