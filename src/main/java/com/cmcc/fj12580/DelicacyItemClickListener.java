/*
 * Opens the detail of a tapped delicacy shop; a tap on the row after the last shop loads the next
 * page instead, once canLoad allows.
 */
package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.fj12580.statistics.MDeal;

class DelicacyItemClickListener implements AdapterView.OnItemClickListener {

	final DelicacyActivity activity;

	DelicacyItemClickListener(DelicacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.shops.size() == position) {
			if (activity.canLoad) {
				// Cleared before loading so further taps do nothing until the response resets it.
				activity.canLoad = false;
				activity.moreView.showLoading();
				activity.loadShops(false);
			}
		} else {
			MDeal.gotoShopDetail(activity, activity.shops
					.get(position).getProductFlag(), activity.shops
					.get(position).getProductId());
		}
	}
	
}
