/*
 * Handles a row's delete button by recording the row as deletePosition and deleting that collected
 * product at once, with no confirmation popup in between.
 */
package com.cmcc.fj12580;

import android.view.View;

import com.cmcc.fj12580.view.HorizontalDeleteListView;

class CollectShopDeleteListener implements HorizontalDeleteListView.OnDeleteClickListener {
    final CollectShopActivity activity;

    CollectShopDeleteListener(CollectShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(View v, int position) {
        activity.deletePosition = position;
        activity.deleteCollection(activity.collections.get(activity.deletePosition).getProductId());
    }
}
