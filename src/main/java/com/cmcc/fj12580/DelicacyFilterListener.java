/*
 * Applies a delicacy filter choice (area code, sort type, or category with its title), then clears
 * the shop list and calls loadShops(true).
 */
package com.cmcc.fj12580;

import com.cmcc.fj12580.layout.NavigitionLayout;

class DelicacyFilterListener implements NavigitionLayout.OnAreaSelectListener {

	final DelicacyActivity activity;

	DelicacyFilterListener(DelicacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectNames(String name, String id) {
		activity.areaCode = id;
		activity.shops.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadShops(true);
	}

	@Override
	public void onSelectIndexes(int index, int type) {
		activity.sortType = index;
		activity.shops.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadShops(true);
	}

	@Override
	public void onSelectNamesWithIndex(String id, String name,
			int index) {
		// The first argument is stored as the category id and the second is shown as the title.
		activity.categoryId = id;
		activity.titleView.setText(name);
		activity.shops.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadShops(true);
	}
	
}
