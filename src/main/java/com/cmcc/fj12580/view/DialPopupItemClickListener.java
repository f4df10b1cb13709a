package com.cmcc.fj12580.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cmcc.fj12580.statistics.MTools;

/**
 * Dials the tapped entry of the dial popup's list. The item at the clicked position in
 * popup.adapter goes to MTools.gotoDialAction with the stored context, and then the popup window
 * is closed.
 */
class DialPopupItemClickListener implements OnItemClickListener {
	final DialPopup		popup;
	private final Context	context;

	DialPopupItemClickListener(DialPopup popup, Context context){
		this.popup = popup;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// The adapter items are Strings holding numbers to dial.
		MTools.gotoDialAction(context, popup.adapter.getItem(position));
		popup.popupWindow.dismiss();
	}

}
