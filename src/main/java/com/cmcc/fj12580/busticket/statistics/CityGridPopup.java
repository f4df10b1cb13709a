package com.cmcc.fj12580.busticket.statistics;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.adapter.AreaGridAdapter;
import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.request.BusRequests;
import com.cmcc.fj12580.view.NSGirdView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid of ride sites, cached per group and child of the chosen area.
 */
public abstract class CityGridPopup
{
  /**
   * Static cache keyed by group and child, such as "2-1"; the area string is not part of the key.
   */
  public static HashMap<String, ArrayList<CityCar>> cityCache = new HashMap();
  Activity activity;
  private View anchor;
  private int childIndex;
  private int groupIndex;
  AreaGridAdapter gridAdapter;
  private NSGirdView gridView;
  private PopupWindow popup;
  int selectedIndex;
  boolean shown;
  public View view;

  public CityGridPopup(Activity activity)
  {
    this.activity = activity;
    this.view = LayoutInflater.from(activity).inflate(R.layout.start_station_popup, null);
    initGrid(this.view);
    this.popup = new PopupWindow(this.view, -1, -1, true);
    this.popup.setBackgroundDrawable(new BitmapDrawable());
    this.popup.setFocusable(true);
    this.popup.setOnDismissListener(new CityGridDismissListener(this));
  }

  public void setAnchor(View anchor)
  {
    this.anchor = anchor;
  }

  public void showBelow(View anchorView)
  {
    this.popup.showAsDropDown(anchorView, 0, 0);
  }

  final void showIfShown()
  {
    if (this.shown)
      this.popup.showAsDropDown(this.anchor, 0, 0);
  }

  /**
   * Reads the last indices stored by putCities or hasCities; the item click reads the list under
   * this key.
   */
  final String cacheKey() {
    return this.groupIndex + "-" + this.childIndex;
  }

  public void dismiss()
  {
    this.popup.dismiss();
  }

  private void initGrid(View rootView)
  {
    this.gridView = ((NSGirdView)rootView.findViewById(R.id.gvCity));
    this.gridAdapter = new AreaGridAdapter(this.activity);
    this.gridView.setAdapter(this.gridAdapter);
    this.gridView.setOnItemClickListener(new CityGridItemClickListener(this));
  }

  public void putCities(ArrayList<CityCar> cities, int group, int child)
  {
    this.groupIndex = group;
    this.childIndex = child;
    cityCache.put(cacheKey(), cities);
    showCities(cities);
  }

  public boolean hasCities(int group, int child)
  {
    // Checking also stores the indices, so cacheKey then refers to this group and child.
    this.groupIndex = group;
    this.childIndex = child;
    return (cityCache.get(cacheKey()) != null) && (cityCache.get(cacheKey()).size() > 0);
  }

  private void showCities(ArrayList<CityCar> cities)
  {
    this.gridAdapter.clear();
    this.gridAdapter.addAll(cities);
    // A selectedIndex of -1, set after a fresh load, leaves no cell highlighted.
    this.gridAdapter.setSelectedPosition(this.selectedIndex);
  }

  public void show(boolean shown, String area, int group, int child)
  {
    this.shown = shown;
    if (hasCities(group, child))
    {
      showCities(cityCache.get(cacheKey()));
      showIfShown();
      return;
    }
    loadCities(area, group, child);
  }

  private void loadCities(String area, int group, int child)
  {
    LoadingDialog.show(this.activity);
    BusRequests.queryRideSites(this.activity, area, new CityGridLoadCallback(this, group, child));
  }

  public abstract void onCityPicked(CityCar city, int position);
}
