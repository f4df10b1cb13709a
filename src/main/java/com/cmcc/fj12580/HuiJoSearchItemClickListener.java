/*
 * Handles taps on the HuiJo search results. A tap on a result opens its detail page; a tap past
 * the last result loads the next page.
 */
package com.cmcc.fj12580;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HuiJoSearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchHuiJoResultActivity activity;


    HuiJoSearchItemClickListener(SearchHuiJoResultActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position at or past resultList.size() has no result behind it. With 20 results,
        // position 20 triggers paging.
        if (this.activity.resultList.size() <= position) {
            // Shows the footer's loading state before the request; HuiJoSearchCallback switches it
            // back.
            this.activity.moreView.showLoading();
            this.activity.loadData();
        } else {
            // The detail screen receives the item's id as "columnIndex" and its content name as
            // "name".
            this.activity.startActivity(new Intent(this.activity,
                    HuiJoumalDetailActivity.class)
                    .putExtra("columnIndex",
                            this.activity.resultList.get(position).getId())
                    .putExtra("name",
                            this.activity.resultList.get(position).getContentName()));
        }
    }
}
