/*
 * Loads the next page of grouped coupons when scrolling stops at the last row and more remain.
 */
package com.cmcc.fj12580;

import android.widget.AbsListView;

class CouponsScrollListener implements AbsListView.OnScrollListener {

	final CouponsActivity activity;

	CouponsScrollListener(CouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		// All must hold: idle, last row visible, canLoad set, fewer coupons than pageCount (e.g.
		// 20 of 45) and no load already showing.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& absListView.getLastVisiblePosition() == absListView
						.getCount() - 1 && activity.canLoad
				&& activity.coupons.size() < activity.pageCount
				&& !activity.groupMoreView.isShowLoading()) {
			activity.groupMoreView.showLoading();
			activity.canLoad = false;
			activity.loadGroupCoupons(false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int arg1, int arg2, int arg3) {
	}
	
}
