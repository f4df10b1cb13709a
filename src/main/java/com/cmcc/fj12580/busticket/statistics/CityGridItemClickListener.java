package com.cmcc.fj12580.busticket.statistics;

import android.view.View;
import android.widget.AdapterView;

class CityGridItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CityGridPopup owner;

  CityGridItemClickListener(CityGridPopup owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    owner.dismiss();
    owner.selectedIndex = position;
    owner.gridAdapter.setSelectedPosition(position);
    // The city comes from the cache under the current key, so it matches the list last shown.
    owner.onCityPicked(CityGridPopup.cityCache.get(owner.cacheKey()).get(position), position);
  }
}
