/*
 * Long-pressing a collection row records it as deletePosition and opens the delete popup over the
 * title view; positions past the list are ignored.
 */
package com.cmcc.fj12580;

import android.view.View;

import com.cmcc.fj12580.view.HorizontalDeleteListView;

class CollectShopLongClickListener implements HorizontalDeleteListView.OnLongMClickListener {
    final CollectShopActivity activity;

    CollectShopLongClickListener(CollectShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLongClick(View v, int position) {
        if(activity.collections.size() > position) {
            activity.deletePosition = position;
            activity.deleteDialog.showPop(activity.titleView);
        }
    }
}
