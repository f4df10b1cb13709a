package com.cmcc.fj12580.busticket.statistics;

import android.view.View;
import android.widget.AdapterView;

class StationItemClickListener
  implements AdapterView.OnItemClickListener
{
  final StationSelectPopup owner;

  StationItemClickListener(StationSelectPopup owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Dismissed first, so a pick never leaves the window open. Example: position 4 reports row 1,
    // column 1.
    owner.dismiss();
    owner.selectedIndex = position;
    owner.gridAdapter.setSelectedPosition(owner.selectedIndex);
    owner.onCityPicked(StationSelectPopup.stationCities.get(position), owner.selectedIndex / 3, owner.selectedIndex % 3);
  }
}
