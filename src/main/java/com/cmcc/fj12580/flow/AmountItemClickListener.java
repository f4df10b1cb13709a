/*
 * Handles a tap in the amount grid of a QqRechargeView. It marks the tapped cell as selected and
 * redraws the grid. It then writes price, payAmount and goodsId back into the view's
 * package-visible fields, choosing the values by the view's rechargeType. Those fields are read
 * later when the order is requested and paid.
 */
package com.cmcc.fj12580.flow;

import android.view.View;
import android.widget.AdapterView;

/** 监听第二个面板的items实现样式改变、goodsName、goodsId以及payAmount的设置 */
class AmountItemClickListener implements AdapterView.OnItemClickListener{
	final QqRechargeView rechargeView;

	AmountItemClickListener(QqRechargeView rechargeView) {
		this.rechargeView=rechargeView;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {

		rechargeView.amountSelected = true;
		rechargeView.amountAdapter.selectedPosition = position;
		rechargeView.amountAdapter.notifyDataSetChanged();

		// Type 0 reads every value by the tapped position, so typeNums and goodsIds must be at
		// least as long as the grid. A position above 5 leaves payAmount as it was.
		if (rechargeView.rechargeType == 0) {
			rechargeView.price = rechargeView.typeNums[position];
			switch (position) {
				case 0:
					rechargeView.payAmount = "100";
					break;
				case 1:
					rechargeView.payAmount = "500";
					break;
				case 2:
					rechargeView.payAmount = "1000";
					break;
				case 3:
					rechargeView.payAmount = "2000";
					break;
				case 4:
					rechargeView.payAmount = "3000";
					break;
				case 5:
					rechargeView.payAmount = "5000";
					break;
				default:
					break;
			}

			rechargeView.goodsId = rechargeView.goodsIds[position];
		} else if (rechargeView.rechargeType == 1) {
			rechargeView.price = rechargeView.typeText.getText() + rechargeView.typeNums[position];

			rechargeView.payAmount = "1000";
			// For type 1, goodsId comes from the type list's selected position minus one, so a
			// selected position of 2 reads goodsIdsByType[1]. Here the amount position only
			// affects price.
			rechargeView.goodsId = rechargeView.goodsIdsByType[rechargeView.typeAdapter.selectedPosition-1];
			if(rechargeView.goodsId.equals("061")){
				rechargeView.payAmount="1500";
			}
		}
	}
}
