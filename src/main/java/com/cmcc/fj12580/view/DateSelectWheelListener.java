/*
 * Completes a wheel scroll in the date dialog by passing the index saved by
 * DateSelectWheelChangeListener to datatFixed1, datatFixed2 or datatFixed3.
 */
package com.cmcc.fj12580.view;

import android.view.View;

import com.cmcc.fj12580.R;
import com.cmcc.wheel.widget.OnWheelScrollListener;

class DateSelectWheelListener implements OnWheelScrollListener {
	final DateSelectDialog	dialog;

	DateSelectWheelListener(DateSelectDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onScrollingStarted(View wheel) {
	}

	@Override
	public void onScrollingFinished(View wheel) {
		// Reads currentWheelView rather than the wheel argument, so onChanged must have run first
		// for this scroll.
		switch (dialog.currentWheelView) {
		case R.id.country:
			dialog.datatFixed1(dialog.idValue1);
			break;
		case R.id.city:
			dialog.datatFixed2(dialog.idValue2);
			break;
		case R.id.area:
			dialog.datatFixed3(dialog.idValue3);
			break;
		}
	}

}
