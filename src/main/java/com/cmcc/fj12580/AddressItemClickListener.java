/*
 * Opens the address editing screen for the tapped address, passing the serialized entry as the
 * "data" extra.
 */
package com.cmcc.fj12580;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.common.util.Serializer;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

    final SubmitOrderActivity activity;


    AddressItemClickListener(SubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.addressList directly, so the list must have an entry at
        // every clickable row.
        Intent intent = new Intent(this.activity, NBulidSiteActivity.class);
        intent.putExtra("data",
                Serializer.serialize(this.activity.addressList.get(position)));
        // Request code 23 brings the result back to the activity's onActivityResult.
        this.activity.startActivityForResult(intent, 23);
    }
}
