package com.cmcc.fj12580.layout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.statistics.MDeal;

/**
 * Click handler for the single-shop list, which has no header offset.
 */
class HuiwantLayout1ItemClickListener implements OnItemClickListener {

	final HuiwantLayout1 layout;
	HuiwantLayout1ItemClickListener(HuiwantLayout1 layout) {
		this.layout = layout;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Positions map straight to indices; position equal to the list size is the footer row.
		if (layout.singleItems.size() == position) {

			layout.singleMoreView.showLoading();
			layout.requestShops(layout.categoryId, layout.subCategoryId, false);
		}else {

			// Items are cast to ShopBean, so singleItems must hold only ShopBean entries.
			MDeal.gotoShopDetail(layout.context, layout.singleItems.get(position).getProductFlag(), layout.singleItems.get(position).getProductId());
		}

	}

}
