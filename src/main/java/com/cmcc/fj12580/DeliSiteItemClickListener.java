/*
 * Opens NBulidSiteActivity when any row of the delivery site list is tapped. The position is not
 * passed on, so the new screen gets no extras from the row.
 */
package com.cmcc.fj12580;

import android.content.Intent;

import com.cmcc.fj12580.view.HorizontalDeleteListView;

class DeliSiteItemClickListener implements HorizontalDeleteListView.OnMItemClickListener {
	final MDeliSiteActivity activity;

	DeliSiteItemClickListener(MDeliSiteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onMItemClick(int position) {
		Intent bulid = new Intent(activity,
				NBulidSiteActivity.class);
		activity.startActivity(bulid);
	}
}
