/*
 * Handles button clicks in the date dialog. Every click dismisses it, and only btnSubmmit then
 * passes the three stored wheel indexes to dialog.selectCity.
 */
package com.cmcc.fj12580.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.fj12580.R;

class DateSelectDialogClickListener implements OnClickListener {
	final DateSelectDialog	dialog;

	DateSelectDialogClickListener(DateSelectDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		switch (v.getId()) {
		case R.id.btnSubmmit:
			dialog.selectCity(dialog.idValue1, dialog.idValue2, dialog.idValue3);
			break;
		}
	}

}
