package com.cmcc.fj12580.busticket.statistics;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener
      implements ExpandableListView.OnChildClickListener
  {
    final AddressSelectPopup owner;

    ChildClickListener(AddressSelectPopup owner) {
      this.owner = owner;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id)
    {
      return true;
    }
  }
