/*
 * Routes taps on the date row, start row, destination row, query button and back button to the bus
 * ticket activity. Any tap that isFastClick reports is dropped first, and ids not listed here do
 * nothing.
 */
package com.cmcc.fj12580.busticket;

import android.view.View;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.R;

class BusTicketClickListener implements View.OnClickListener {
	final BusTicketActivity activity;

	BusTicketClickListener(BusTicketActivity busTicketActivity) {
		super();
		this.activity = busTicketActivity;
	}

	public void onClick(View view) {
		if (activity.isFastClick()) {
			return;
		}

		switch (view.getId()) {
		case R.id.lin_Date: {
			activity.dateDialog.showAs(activity.dateLayout);
			activity.showDateContainer();
			break;
		}
		case R.id.lin_startcity: {
			// A message is posted 10 ms later to the update handler, which shows the start row.
			this.activity.updateHandler.sendEmptyMessageDelayed(0, 10);
			this.activity.startStationPicker.show(this.activity.startCityLayout, this.activity.updateHandler);
			break;
		}
		case R.id.lin_reachcity: {
			// The stop picker needs the start station's area and ride-site code. Tapping the
			// destination row before a start station is chosen only shows a centered toast and
			// returns.
			if (this.activity.startStation == null) {
				ToastUtil.showCentered(this.activity, "请选择出发车站");
				return;
			}

			this.activity.stopStationPicker.show(this.activity.startStation.getArea(),
					this.activity.startStation.getRidesite_code());
			break;
		}
		case R.id.bb_query: {
			this.activity.onQueryClick(view);
			break;
		}
		case R.id.btnBack: {
			this.activity.finish();
			break;
		}
		}
	}
}
