package com.cmcc.fj12580.busticket.statistics;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener
  {
    final AddressSelectPopup owner;

    GroupClickListener(AddressSelectPopup owner) {
      this.owner = owner;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id)
    {
      return true;
    }
  }
