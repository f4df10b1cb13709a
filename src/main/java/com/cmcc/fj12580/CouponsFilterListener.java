/*
 * Applies a coupon filter choice to the CouponsActivity, then empties the single list and starts a
 * search load.
 */
package com.cmcc.fj12580;

import com.cmcc.fj12580.layout.NavigitionLayout;

class CouponsFilterListener implements NavigitionLayout.OnAreaSelectListener {

	final CouponsActivity activity;

	CouponsFilterListener(CouponsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Name selection is ignored.
	 */
	@Override
	public void onSelectNames(String address, String classifyId) {
	}

	@Override
	public void onSelectIndexes(int selectedIndex, int classifyType) {
		// Type 1 sets the distance type and type 2 the offset; other types change nothing but
		// still clear and reload.
		switch (classifyType) {
		case 1:
			activity.distanceType = selectedIndex;
			break;
		case 2:
			activity.offset = selectedIndex;
			break;
		}
		activity.shops.clear();
		activity.singleAdapter.notifyDataSetChanged();
		activity.loadSearchCoupons(true);
	}

	@Override
	public void onSelectNamesWithIndex(String name, String id,
			int type) {
		activity.keyword = name;
		activity.shops.clear();
		activity.singleAdapter.notifyDataSetChanged();
		activity.loadSearchCoupons(true);
	}
	
}
