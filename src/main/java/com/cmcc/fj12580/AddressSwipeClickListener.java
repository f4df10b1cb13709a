/*
 * Opens the address editing screen when a row of the swipe-to-delete list is tapped, passing the
 * serialized address.
 */
package com.cmcc.fj12580;

import android.content.Intent;

import com.cmcc.common.util.Serializer;
import com.cmcc.fj12580.view.HorizontalDeleteListView;

class AddressSwipeClickListener implements HorizontalDeleteListView.OnMItemClickListener {

    final SubmitOrderActivity activity;


    AddressSwipeClickListener(SubmitOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onMItemClick(int position) {
        // Does the same as AddressItemClickListener, for the swipe list's own click interface.
        Intent intent = new Intent(this.activity, NBulidSiteActivity.class);
        intent.putExtra("data",
                Serializer.serialize(this.activity.addressList.get(position)));
        // Request code 23 matches the one the plain item click uses, so both results take the same
        // path.
        this.activity.startActivityForResult(intent, 23);
    }

}
