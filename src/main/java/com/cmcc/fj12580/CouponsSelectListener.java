/*
 * Stores the chosen classify id as the coupons keyword; it clears no list and starts no load.
 */
package com.cmcc.fj12580;

import com.cmcc.fj12580.layout.NavigitionLayout;

class CouponsSelectListener implements NavigitionLayout.OnClassifyListener {

	final CouponsActivity activity;

	CouponsSelectListener(CouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClassifySelected(String id, String name, int type) {
		activity.keyword = id;
	}
	
}
