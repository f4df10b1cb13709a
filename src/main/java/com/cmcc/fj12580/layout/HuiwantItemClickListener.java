/*
 * Handles taps on the Huiwant list. The row past the last item clears the hasMore latch and
 * requests another page, with the footer shown as loading. Any other row opens the shop detail
 * through MDeal, passing the item's product flag and product id.
 */
package com.cmcc.fj12580.layout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cmcc.fj12580.statistics.MDeal;

class HuiwantItemClickListener implements OnItemClickListener {

	final HuiwantLayout layout;
	HuiwantItemClickListener(HuiwantLayout layout) {
		this.layout = layout;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Rows are one ahead of items: with 8 items, position 9 loads more and position 1 opens
		// items[0].
		if (layout.items.size() == position - 1) {

			layout.moreView.showLoading();
			// Cleared as the scroll listener does, so reaching the bottom during this load asks
			// for nothing more.
			layout.hasMore = false;
			layout.requestData(false,false);
		}else {

			MDeal.gotoShopDetail(layout.context, layout.items.get(position - 1).getProductFlag(), layout.items.get(position - 1).getProductId());
		}

	}

}
