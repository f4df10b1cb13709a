/*
 * Handles taps on shop search results. A tap on a shop opens its detail page; a tap past the last
 * result fetches the next page.
 */
package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.fj12580.statistics.MDeal;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final SearchResultActivity activity;


    SearchResultItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to or beyond resultList.size() has no shop behind it, so it requests
        // more.
        if (this.activity.resultList.size() <= position) {
            // Shows loading first; SearchResultCallback calls showMore when the page returns.
            this.activity.moreView.showLoading();
            this.activity.loadData();
        } else {
            // The product flag and id are passed on to choose and open the detail page.
            MDeal.gotoShopDetail(this.activity,
                    this.activity.resultList.get(position).getProductFlag(),
                    this.activity.resultList.get(position).getProductId());
        }
    }
}
