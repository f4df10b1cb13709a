/*
 * On a pull-to-refresh, clears the fragment's three cached beans so every null check in
 * refreshUserInfo and refreshFavorites passes, then starts all three loads with forceLoad set.
 */
package com.cmcc.fj12580;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MineRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ScrollView> {
	
	final MineFragment mineFragment;

	MineRefreshListener(MineFragment mineFragment) {
		super();
		this.mineFragment = mineFragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		mineFragment.phoneInfo = null;
		mineFragment.centerCount = null;
		mineFragment.favoriteCount = null;
		MineFragment.triggerUserInfoRefresh(mineFragment, true);
		mineFragment.refreshFavorites(true);
	}
}
