/*
 * Routes clicks from the nearby screen by view id. The search-list icon opens the search popup
 * under the title bar, and the search button runs the fragment's search.
 */
package com.cmcc.fj12580;

import android.view.View;

/**
 * active listener of search button
 */
class NearbyClickListener implements View.OnClickListener {

    final NearbyFragment nearby;

    NearbyClickListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_list:
                nearby.searchPopup.showView(nearby.titleLayout);
                break;
            case R.id.bb_search:
                nearby.doSearch();
                break;
            default:
                break;
        }
    }
}
