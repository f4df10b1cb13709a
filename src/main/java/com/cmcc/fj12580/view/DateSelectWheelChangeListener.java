/*
 * Records wheel movement in the date dialog. Each change stores the moved wheel's id in
 * dialog.currentWheelView and the new index in idValue1, idValue2 or idValue3 for the country,
 * city or area wheel.
 */
package com.cmcc.fj12580.view;

import android.view.View;

import com.cmcc.fj12580.R;
import com.cmcc.wheel.widget.OnWheelChangedListener;

class DateSelectWheelChangeListener implements OnWheelChangedListener {
	final DateSelectDialog	dialog;

	DateSelectWheelChangeListener(DateSelectDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onChanged(View wheel, int oldValue, int newValue) {
		dialog.currentWheelView = wheel.getId();
		switch (wheel.getId()) {
		case R.id.country:
			dialog.idValue1 = newValue;
			break;
		case R.id.city:
			dialog.idValue2 = newValue;
			break;
		case R.id.area:
			dialog.idValue3 = newValue;
			break;
		}
	}

}
