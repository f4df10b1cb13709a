/*
 * Turns a pull-down on the fragment's list into refreshShops, which starts again from offset 0 and
 * reloads without a loading dialog.
 */
package com.cmcc.fj12580;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * refresh event when ListView pull down
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final NearbyFragment nearby;

    PullRefreshListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        nearby.refreshShops();
    }

}
