/*
 * A popup whose dismissal clears the owning adapter's expanded row and redraws the list, so the
 * menu icon returns to its expand image.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;

import com.cmcc.fj12580.view.MorePopup;

class OrderMorePopup extends MorePopup {

	final OrderAdapter adapter;

	OrderMorePopup(OrderAdapter adapter, Context context) {
		super(context);
		this.adapter = adapter;
	}

	@Override
	public void onDismiss() {
		adapter.expandedPosition = -1;
		adapter.notifyDataSetChanged();
	}

}
