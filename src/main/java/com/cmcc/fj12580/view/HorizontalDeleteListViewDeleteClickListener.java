/*
 * Handles a tap on the delete button. It reports the child at view.oldIndex and that index to
 * deleteClick, hides ll_delete_new, then sets oldIndex to -1 and isScrll to true.
 */
package com.cmcc.fj12580.view;

import android.view.View;
import android.view.View.OnClickListener;

class HorizontalDeleteListViewDeleteClickListener implements OnClickListener {
	final HorizontalDeleteListView	view;

	HorizontalDeleteListViewDeleteClickListener(HorizontalDeleteListView view){
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.deleteClick.onDeleteClick(view.getChildAt(view.oldIndex), view.oldIndex);
		view.ll_delete_new.setVisibility(View.GONE);
		view.oldIndex = -1;
		view.isScrll = true;
	}

}
