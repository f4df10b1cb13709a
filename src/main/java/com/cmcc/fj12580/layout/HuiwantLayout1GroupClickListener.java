package com.cmcc.fj12580.layout;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

 /**
  * Consuming every group click keeps groups from collapsing; they are expanded after each page
  * load.
  */
 class HuiwantLayout1GroupClickListener implements OnGroupClickListener {
	final HuiwantLayout1 layout;
	HuiwantLayout1GroupClickListener(HuiwantLayout1 layout) {
		this.layout = layout;
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        // Consuming the click stops the list's default expand and collapse, and nothing else
        // happens.
        return true;
    }

}
