/*
 * Closes the dialog's popup on any click. btnLeft then runs cancelListener if one is set, btnReght
 * calls dialog.onBtnReghtListener, and other ids only close the popup.
 */
package com.cmcc.fj12580.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.fj12580.R;

class PopupViewDialogClickListener implements OnClickListener {
	final PopupViewDialog	dialog;

	PopupViewDialogClickListener(PopupViewDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.popupWindow.dismiss();
		switch (v.getId()) {
		case R.id.btnLeft:
			if (dialog.cancelListener != null) {
				dialog.cancelListener.onTriggerListener();
			}
			break;
		case R.id.btnReght:
			dialog.onBtnReghtListener();
			break;
		}
	}

}
