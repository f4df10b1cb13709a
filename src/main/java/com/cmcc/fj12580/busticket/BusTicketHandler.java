/*
 * Runs on the activity's handler to scroll the form and reveal the start or stop entry: message 0
 * targets the start section, 1 the stop section, and any other value does nothing.
 */
package com.cmcc.fj12580.busticket;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BusTicketHandler extends Handler {
	final BusTicketActivity	activity;

	BusTicketHandler(BusTicketActivity busTicketActivity) {
		this.activity = busTicketActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Scrolls so the start row's vertical position lands at selectedTab; with
			// startLocation[1] at 800 and selectedTab at 200 the scroll view moves by 600 pixels.
			activity.scrollView.scrollBy(0, activity.startLocation[1] - activity.selectedTab);
			
			activity.startLabel.setVisibility(View.GONE);
			activity.startLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			activity.scrollView.scrollBy(0, activity.stopLocation[1] - activity.selectedTab);
			
			// 如果到达城市列表不为空，显示到达条目
			if (activity.stopStationPicker.items.size() > 0) {
				activity.stopLabel.setVisibility(View.GONE);
				activity.stopLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
}
