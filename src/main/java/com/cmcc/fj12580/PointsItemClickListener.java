package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.fj12580.statistics.MDeal;

/**
 * The footer row loads more shops; a shop row opens its detail.
 */
class PointsItemClickListener implements AdapterView.OnItemClickListener {

	final PointsConvertActivity activity;

	PointsItemClickListener(PointsConvertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position just past the last shop is the footer row.
		if (activity.shopList.size() == position) {
			// The loading state is shown before the request, so the footer reflects it at once.
			activity.moreView.showLoading();
			activity.loadShops();
		} else {
			MDeal.gotoShopDetail(activity, activity.shopList
					.get(position).getProductFlag(), activity.shopList
					.get(position).getProductId());
		}
	}

}
