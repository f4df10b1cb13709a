/*
 * Handles taps in the start station list. The row just past the last loaded city calls
 * loadIfEmpty. Any other row returns its CityCar as a serializable extra with result code -1,
 * which is Activity.RESULT_OK, and closes the screen.
 */
package com.cmcc.fj12580.busticket;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class StartStationItemClickListener implements AdapterView.OnItemClickListener {
    final StartStationActivity activity;

    StartStationItemClickListener(StartStationActivity startStationActivity) {
        super();
        activity = startStationActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.cities.size() == position) {
            activity.loadIfEmpty();
        } else {
            Intent intent = new Intent();
            intent.putExtra("CityCar", ((Serializable) activity.cities.get(position)));
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
