/*
 * Handles taps in the destination province list. The row just past the last loaded province calls
 * loadIfEmpty. Any other row returns getProvince's value under the StopAddre extra with RESULT_OK
 * (-1) and finishes.
 */
package com.cmcc.fj12580.busticket;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.fj12580.busticket.bean.Province;

class StopAddreItemClickListener implements AdapterView.OnItemClickListener {
	final StopAddreActivity activity;

	StopAddreItemClickListener(StopAddreActivity stopAddreActivity) {
		super();
		this.activity = stopAddreActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.provinces.size() == position) {
			activity.loadIfEmpty();
		} else {
			Intent intent = new Intent();
			intent.putExtra("StopAddre", activity.provinces.get(position).getProvince());
			activity.setResult(-1, intent);
			activity.finish();
		}
	}
}
