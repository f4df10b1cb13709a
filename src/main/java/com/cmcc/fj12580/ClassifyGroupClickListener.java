/*
 * Handles a tap on any group header of the category list by opening CouponsActivity, whichever
 * group was tapped.
 */
package com.cmcc.fj12580;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

class ClassifyGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final MClassifyActivity activity;

    ClassifyGroupClickListener(MClassifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        Intent intent = new Intent(activity, CouponsActivity.class);
        activity.startActivity(intent);
        // Returning true marks the click as consumed, so the list does not expand or collapse the
        // group.
        return true;
    }
}
