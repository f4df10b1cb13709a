/*
 * Handles taps in the stop station list. The row just past the last loaded stop calls loadIfEmpty.
 * Any other row returns its stop as a serializable StopStation extra with RESULT_OK (-1) and
 * closes the screen.
 */
package com.cmcc.fj12580.busticket;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class StopStationItemClickListener implements AdapterView.OnItemClickListener {
    final StopStationActivity activity;

    StopStationItemClickListener(StopStationActivity stopStationActivity) {
        super();
        activity = stopStationActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.stops.size() == position) {
            activity.loadIfEmpty();
        } else {
            Intent intent = new Intent();
            intent.putExtra("StopStation", ((Serializable) activity.stops.get(position)));
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
