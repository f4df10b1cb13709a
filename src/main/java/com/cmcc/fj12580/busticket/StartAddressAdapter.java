/*
 * Connects the shared expandable city adapter's click callbacks to StartAddressActivity's
 * selection fields.
 */
package com.cmcc.fj12580.busticket;

import android.content.Context;

import com.cmcc.fj12580.busticket.adapter.CityExpandableAdapter;
import com.cmcc.fj12580.busticket.bean.CityCar;

import java.util.ArrayList;

class StartAddressAdapter extends CityExpandableAdapter {
	final StartAddressActivity activity;

	StartAddressAdapter(StartAddressActivity activity, Context context, ArrayList<ArrayList<CityCar>> groupedCities) {
		super(context, groupedCities);
		this.activity = activity;
	}

	@Override
	public void onCityClick(int newGroupPosition, int oldGroupPosition) {
		// Clicking the city that is already selected is ignored. A new city is selected, and the
		// sub-city index is reset to -1 so that the next sub-city tap counts as new.
		if (activity.selectedGroup !=newGroupPosition || activity.selectedChild != oldGroupPosition) {
			activity.selectChild(newGroupPosition, oldGroupPosition);
			activity.selectedGroup = newGroupPosition;
			activity.selectedChild = oldGroupPosition;
			activity.selectedIndex = -1;
		}
	}

	@Override
	public void onSubCityClick(int newGroupPosition) {
		// A repeated tap on the same sub-city does nothing; the sub-city is looked up within the
		// currently selected group.
		if (activity.selectedIndex != newGroupPosition) {
			activity.onCityClicked(activity.adapter.getSubCity(activity.selectedGroup, newGroupPosition), newGroupPosition);
			activity.selectedIndex = newGroupPosition;
		}
	}

	@Override
	public void onGroupCollapse(int index, int parentPosition) {
	}
}
