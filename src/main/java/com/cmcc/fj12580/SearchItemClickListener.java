/*
 * Runs a search for the tapped suggestion using its keyword and key id.
 */
package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;


    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes resultList with no bounds check, so each row must map to an entry.
        // The third argument is always "3".
        this.activity.search(this.activity.resultList.get(position).getKeyWord(),
                this.activity.resultList.get(position).getKeyId(), "3");
    }
}
