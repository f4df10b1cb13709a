/*
 * Records which address was long-pressed and shows the activity's delete popup for it.
 */
package com.cmcc.fj12580;

import android.view.View;
import android.widget.AdapterView;

class AddressLongClickListener implements AdapterView.OnItemLongClickListener {

    final SubmitOrderActivity activity;


    AddressLongClickListener(SubmitOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows at or past addressList.size() have no address, so they fall through and return
        // false.
        if (this.activity.addressList.size() > position) {
            // The position is kept in unusedCount for the delete flow to read later.
            this.activity.unusedCount = position;
            this.activity.deleteDialog.showPop(this.activity.titleView);
            // Returning true consumes the press, so no item click follows.
            return true;
        }
        return false;
    }
}
