package com.cmcc.fj12580.busticket.statistics;

import android.content.Context;

import com.cmcc.fj12580.busticket.adapter.CityExpandableAdapter;
import com.cmcc.fj12580.busticket.bean.CityCar;

import java.util.ArrayList;

class AddressAdapter  extends CityExpandableAdapter
  {
    final AddressSelectPopup owner;

    AddressAdapter(AddressSelectPopup owner, Context context, ArrayList<ArrayList<CityCar>> groups)
    {
      super(context, groups);
      this.owner = owner;
    }

    @Override
    public void onCityClick(int group, int child)
    {
      if ((owner.selectedGroup == group) && (owner.selectedChild == child))
      {
        owner.highlightChild = owner.clickedChild;
        owner.onCitySelected(group, child);
        return;
      }
      owner.highlightChild = -1;
      owner.onCitySelected(group, child);
    }

    @Override
    public void onGroupCollapse(int group, int child)
    {
      if ((AddressSelectPopup.cityGroups.size() > 0) && (group >= 0))
      {
        owner.adapter.setSelectedCity(group, -1);
        owner.listView.collapseGroup(group);
      }
    }

    @Override
    public void onSubCityClick(int position)
    {
      if (owner.clickedChild != position)
      {
        owner.selectedGroup = owner.pendingGroup;
        owner.selectedChild = owner.pendingChild;
        owner.highlightChild = position;
        owner.clickedChild = position;
      }
      owner.onCityPicked(owner.adapter.getSubCity(owner.pendingGroup, position), position);
      owner.hide();
    }
  }
