/*
 * Completes a wheel scroll in the city dialog by passing the index saved by
 * CitySelectWheelChangeListener to datatFixed1, datatFixed2 or datatFixed3.
 */
package com.cmcc.fj12580.view;

import android.view.View;

import com.cmcc.fj12580.R;
import com.cmcc.wheel.widget.OnWheelScrollListener;

class CitySelectWheelListener implements OnWheelScrollListener {
	final CitySelectDialog	dialog;

	CitySelectWheelListener(CitySelectDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onScrollingStarted(View wheel) {
	}

	@Override
	public void onScrollingFinished(View wheel) {
		// Switches on currentWheelView rather than the wheel argument, so it depends on onChanged
		// having run first for this scroll.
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
