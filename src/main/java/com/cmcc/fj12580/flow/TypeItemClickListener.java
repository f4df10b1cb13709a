/*
 * Handles a pick in the type dialog. It records the position on the view's type adapter, shows the
 * name, sets rechargeType, swaps in an amount adapter for that type and closes the dialog.
 */
package com.cmcc.fj12580.flow;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.flow.adapter.AmountGridAdapter;

/** 监听第一个面板的items实现样式改变以及充值类型的设置  	 */
class TypeItemClickListener implements AdapterView.OnItemClickListener {
	private final Dialog dialog;
	final QqRechargeView rechargeView;
	private final String[] typeNames;

	TypeItemClickListener(QqRechargeView rechargeView, String[] typeNames, Dialog dialog) {
		this.rechargeView=rechargeView;
		this.typeNames=typeNames;
		this.dialog=dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
							long arg3) {
		rechargeView.typeAdapter.selectedPosition = position;
		rechargeView.typeText.setText(typeNames[position]);

		// Only the exact name "Q币" gives type 0. Every other name gives type 1, which
		// AmountItemClickListener resolves through goodsIdsByType.
		if (typeNames[position].equals("Q币"))// 判断是否为Q币
			rechargeView.rechargeType = 0;
		else
			rechargeView.rechargeType = 1;

		if (rechargeView.rechargeType == 0) {
			rechargeView.typeNums = rechargeView.getResources().getStringArray(
					R.array.qq_typeNum);
		} else {
			rechargeView.typeNums = rechargeView.getResources().getStringArray(
					R.array.qq_diaNum);
		}
		// Replacing the adapter does not touch price, goodsId, payAmount or amountSelected, so
		// they keep their values from the earlier amount pick.
		rechargeView.amountAdapter = new AmountGridAdapter(rechargeView.typeNums, rechargeView.context);
		rechargeView.amountGrid.setAdapter(rechargeView.amountAdapter);
		dialog.dismiss();
	}

}
