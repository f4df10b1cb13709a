package com.cmcc.fj12580;

import android.view.View;
import android.widget.TextView;

/**
 * The area text of the navigation bar: picks its area and loads the shops again.
 */
class PointsNavigationListener implements View.OnClickListener {

	final PointsConvertActivity activity;

	PointsNavigationListener(PointsConvertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tapped view must be a TextView; its text becomes the area of the next load.
		activity.selectedArea = ((TextView) v).getText().toString();
		// Emptied first, so the new area's shops are not appended to the old ones.
		activity.shopList.clear();
		activity.pointsAdapter.notifyDataSetChanged();
		activity.loadShops();
	}

}
