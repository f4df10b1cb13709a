/*
 * Sends a tap on a child row of the category list to the screen that handles it, based on where
 * the group sits in activity.classifyList. Ordinary categories open CommodityActivity with the
 * second-level class number and name. The last three groups are fixed entries for bus tickets and
 * recharge.
 */
package com.cmcc.fj12580;

import android.content.Context;
import android.content.Intent;

import com.cmcc.fj12580.adapter.BaseListAdapter;
import com.cmcc.fj12580.beans.Category;
import com.cmcc.fj12580.beans.SecondCategory;
import com.cmcc.fj12580.busticket.BusTicketActivity;
import com.cmcc.fj12580.flow.RechargeMain;

import java.util.List;

class ClassifyListAdapter extends BaseListAdapter {
    final MClassifyActivity activity;

    ClassifyListAdapter(MClassifyActivity activity, Context context,
                        List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public void onChildClick(int parentPosition, int childPosition) {
        // With an empty list a tap does nothing.
        if (activity.classifyList.size() > 0) {

            // The last three groups are special. With ten groups, indexes 0 to 6 are server
            // categories, 7 is bus tickets, and 8 and 9 are recharge.
            if (parentPosition < (activity.classifyList.size() - 3)) {
                Category category = (Category) activity.classifyList.get(parentPosition);
                List<SecondCategory> secondClassList = category.getSecondClassList();
                SecondCategory item = secondClassList.get(childPosition);
                Intent shopIntent = new Intent(activity, CommodityActivity.class);
                shopIntent.putExtra("contentId", item.getSecondClassNo());
                shopIntent.putExtra("titleName", item.getSecondClassName());
                shopIntent.putExtra("type", 2);
                activity.startActivity(shopIntent);
            } else if (parentPosition == (activity.classifyList.size() - 3)) {
                // Only the first child of the bus ticket group opens a screen.
                if (childPosition == 0) {
                    Intent intent = new Intent(activity, BusTicketActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                // Both of the final two groups behave the same way: child 0, 1 or 2 opens
                // RechargeMain on the tab with that index, and any other child is ignored.
                if (childPosition == 0) {
                    Intent intent = new Intent(activity, RechargeMain.class)
                            .putExtra("currIndex", 0);
                    activity.startActivity(intent);
                } else if (childPosition == 1) {
                    Intent intent = new Intent(activity, RechargeMain.class)
                            .putExtra("currIndex", 1);
                    activity.startActivity(intent);
                } else if (childPosition == 2) {
                    Intent intent = new Intent(activity, RechargeMain.class)
                            .putExtra("currIndex", 2);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
