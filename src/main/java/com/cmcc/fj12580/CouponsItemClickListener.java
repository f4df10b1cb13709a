/*
 * Handles taps on the coupons single list: tapping a shop opens its detail, and tapping the row
 * after the last shop loads the next page.
 */
package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.fj12580.statistics.MDeal;

class CouponsItemClickListener implements AdapterView.OnItemClickListener {

	final CouponsActivity activity;

	CouponsItemClickListener(CouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position equal to shops.size() is the footer row; canLoad is cleared before loading so
		// repeat taps wait for the response.
		if (activity.shops.size() == position) {
			if (activity.canLoad) {
				activity.canLoad = false;
				activity.singleMoreView.showLoading();
				if (activity.isSearching) {
					activity.loadSearchCoupons(false);
				} else {
					activity.loadSingleCoupons(false);
				}
			}

		} else {
			MDeal.gotoShopDetail(activity, activity.shops
					.get(position).getProductFlag(), activity.shops
					.get(position).getProductId());
		}
	}
	
}
