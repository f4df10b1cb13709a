/*
 * Dismisses the detail menu on any click of the view it is attached to, whatever its id.
 */
package com.cmcc.fj12580.view;

import android.view.View;
import android.view.View.OnClickListener;

class PopupDetailReghtCloseListener implements OnClickListener {
	final PopupDetailReght	reght;

	PopupDetailReghtCloseListener(PopupDetailReght reght){
		this.reght = reght;
	}

	@Override
	public void onClick(View v) {
		reght.dismiss();
	}

}
