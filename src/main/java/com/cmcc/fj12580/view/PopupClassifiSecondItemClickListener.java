/*
 * Handles taps in the second-level list by the group stored in classifi.groupPosition, and always
 * closes the popup afterwards. With n groups, groups below n-3 select the item through
 * popListClassify2, group n-3 opens BusTicketActivity, and higher groups open RechargeMain.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cmcc.fj12580.busticket.BusTicketActivity;
import com.cmcc.fj12580.flow.RechargeMain;
import com.cmcc.fj12580.statistics.Global;

class PopupClassifiSecondItemClickListener implements OnItemClickListener {
	final PopupClassifi	classifi;
	private final Context	context;

	PopupClassifiSecondItemClickListener(PopupClassifi classifi, Context context){
		this.classifi = classifi;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		if (classifi.groupPosition < (Global.getInstance().getClassifyGroups()
				.size() - 3)) {
			classifi.popListClassify2(classifi.groupPosition, position);
		}
		else if (classifi.groupPosition == (Global.getInstance()
				.getClassifyGroups().size() - 3)) {
			context.startActivity(new Intent(context, BusTicketActivity.class));
		}
		else {
			// For example, groupPosition 7 of 8 groups reaches here. Positions 0, 1 and 2 are
			// passed on as the currIndex extra, and any other position starts nothing before the
			// popup closes.
			if (position == 0) {// 点击充值页面
				context.startActivity(new Intent(context, RechargeMain.class)
						.putExtra("currIndex", 0));
			}
			else if (position == 1) {// 点击充值页面
				context.startActivity(new Intent(context, RechargeMain.class)
						.putExtra("currIndex", 1));
			}
			else if (position == 2) {// 点击充值页面
				context.startActivity(new Intent(context, RechargeMain.class)
						.putExtra("currIndex", 2));
			}
		}
		classifi.popupWindow.dismiss();
	}

}
