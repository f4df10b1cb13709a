/*
 * Handles a click on an order row's menu icon. It marks its row as expanded in the adapter, then
 * opens the adapter's popup anchored on that icon for the order at the captured position.
 */
package com.cmcc.fj12580.adapter;

import android.view.View;

class MenuClickListener implements View.OnClickListener {

	final OrderAdapter adapter;

	private final int position;

	private final OrderAdapter.OrderViewHolder holder;

	MenuClickListener(OrderAdapter adapter, int position, OrderAdapter.OrderViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.setExpandedPosition(position);
		adapter.morePopup.showPopView(holder.menuIcon, adapter.orders.get(position));
	}

}
