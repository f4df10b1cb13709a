/*
 * Opens the detail screen for a tapped journal entry, passing the entry's id as columnIndex and
 * its title as name. The position must index the activity's journal list, which is read at tap
 * time.
 */
package com.cmcc.fj12580;

import android.content.Intent;

import com.cmcc.fj12580.beans.HuiJoumalInfo;
import com.cmcc.fj12580.view.LazyScrollView;

class JournalItemClickListener implements LazyScrollView.onClickMListener {

	final HuiJoumalInfoActivity activity;

	JournalItemClickListener(HuiJoumalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClicListener(int postion) {
		activity.startActivity(new Intent(activity,
				HuiJoumalDetailActivity.class).putExtra("columnIndex",
				activity.journalList.get(postion).getId()).putExtra("name",
				activity.journalList.get(postion).getTitle()));
	}

}
