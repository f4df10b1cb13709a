/*
 * Turns a tap on the city list into either another load or a city returned to the caller.
 */
package com.cmcc.fj12580.busticket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class StartAddreItemListener implements AdapterView.OnItemClickListener {
	final StartAddreActivity	activity;

	StartAddreItemListener(StartAddreActivity startAddreActivity) {
		this.activity = startAddreActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position equal to the list size is the extra row after the last city, and tapping it
		// loads more cities.
		if (activity.cities.size() == position) { // 更多
			activity.loadCities();
		} else {

			Intent data = new Intent();
			// The city is passed back under "CityCar" with RESULT_OK; the cast requires the
			// element to be Serializable at runtime.
			data.putExtra("CityCar", (Serializable) activity.cities.get(position));

			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}

	}

}
