/*
 * Handles taps in the first-level category list, reading the groups from Global. With n groups,
 * positions 0 to n-3 are ordinary groups, n-2 opens CouponsActivity, and n-1 shows its
 * second-level list as an ordinary group does. Position 0 selects at once and closes the popup.
 * Other groups record groupPosition, scroll the second list to its top, highlight the row and load
 * the group's second-level list.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cmcc.fj12580.CouponsActivity;
import com.cmcc.fj12580.statistics.Global;

class PopupClassifiFirstItemClickListener implements OnItemClickListener {
	final PopupClassifi	classifi;
	private final Context	context;

	PopupClassifiFirstItemClickListener(PopupClassifi classifi, Context context){
		this.classifi = classifi;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// For example, with 8 groups, positions 0 to 5 take this branch, position 6 opens coupons
		// and position 7 is handled last.
		if (position < (Global.getInstance().getClassifyGroups().size() - 2)) {
			if (position == 0) {
				classifi.popListClassify1(position);
				classifi.popupWindow.dismiss();
			}
			else {
				// A group whose second-level list is null changes groupPosition but nothing else.
				classifi.groupPosition = position;
				// 判断是否有二级的分类
				if (Global.getInstance().getClassifyGroups()
						.get(classifi.groupPosition).getSecondClassList() != null) {
					classifi.classi_listview2.setSelection(0);
					classifi.view1Adapter.setSelectedPosition(position);
					classifi.popupList1select(Global.getInstance()
							.getClassifyGroups().get(classifi.groupPosition)
							.getSecondClassList());
					classifi.popListClassify1(position);
				}
			}
		}
		else if (position == Global.getInstance().getClassifyGroups().size() - 2) {// 实惠优惠
			// When the context already is a CouponsActivity, judged by its simple class name, no
			// new one starts and the popup stays open.
			if (!context.getClass().getSimpleName().equals("CouponsActivity")) {
				classifi.popupWindow.dismiss();
				context.startActivity(new Intent(context,
						CouponsActivity.class));
			}
		}
		else if (position == Global.getInstance().getClassifyGroups().size() - 1) {// 手机充值
			classifi.groupPosition = position;

			// 判断是否有二级的分类
			if (Global.getInstance().getClassifyGroups()
					.get(classifi.groupPosition).getSecondClassList() != null) {
				classifi.classi_listview2.setSelection(0);
				classifi.view1Adapter.setSelectedPosition(position);
				classifi.popupList1select(Global.getInstance()
						.getClassifyGroups().get(classifi.groupPosition)
						.getSecondClassList());
				classifi.popListClassify1(position);
			}
		}
	}

}
