package com.cmcc.fj12580.busticket.statistics;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.adapter.CityExpandableAdapter;
import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.request.BusRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.NSExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Start-city picker that lays cities out three per row in an expandable list, with a row's
 * sub-cities shown under it when expanded.
 */
public abstract class AddressSelectPopup
{
  /**
   * Static, so every instance shares the same rows and a second popup finds them already loaded
   * and skips the request.
   */
  public static ArrayList<ArrayList<CityCar>> cityGroups = new ArrayList();
  Activity activity;
  CityExpandableAdapter adapter;
  private View anchorView;
  private TextView cityText;
  NSExpandableListView listView;
  private View locationView;
  private PopupWindow popup;
  boolean shown;
  public View view;
  int selectedGroup = 0;
  int selectedChild = 0;
  int highlightChild = -1;
  /**
   * Pending group and child name the row whose sub-cities are on screen; they move into
   * selectedGroup and selectedChild only on a sub-city click or through applyPending.
   */
  int pendingGroup = -1;
  int pendingChild = -1;
  int clickedChild = -1;
  private ExpandableListView.OnGroupClickListener groupClickListener = new GroupClickListener(this);
  private ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);

  public AddressSelectPopup(Activity activity)
  {
    this.activity = activity;
    this.view = LayoutInflater.from(activity).inflate(R.layout.bus_popup_address_select, null);
    initViews(this.view);
    // The -1 sizes fill the parent on both sides; the third argument makes the window focusable.
    this.popup = new PopupWindow(this.view, -1, -1, true);
    this.popup.setBackgroundDrawable(new BitmapDrawable());
    this.popup.setFocusable(true);
    this.popup.setOnDismissListener(new AddressDismissListener(this));
    hide();
  }

  private void initViews(View rootView)
  {
    this.locationView = rootView.findViewById(R.id.layoutLocation);
    this.cityText = ((TextView)rootView.findViewById(R.id.tvStartCity));
    ((TextView)rootView.findViewById(R.id.tvStartTitle)).setText("出发城市");
    this.listView = ((NSExpandableListView)rootView.findViewById(R.id.elAddress));
    this.listView.setOnGroupClickListener(this.groupClickListener);
    this.listView.setOnChildClickListener(this.childClickListener);
    this.adapter = new AddressAdapter(this, this.activity, cityGroups);
    this.listView.setAdapter(this.adapter);
  }

  /**
   * Used when sub-cities fail to load or come back empty, so the tapped city itself becomes the
   * pick. Pending values still at -1 would fail on the list lookup.
   */
  void applyPending()
  {
    this.selectedGroup = this.pendingGroup;
    this.selectedChild = this.pendingChild;
    this.adapter.setSelectedCity(this.pendingGroup, this.pendingChild);
    this.adapter.notifyDataSetChanged();
    // Only the group index is range-checked; the child index is not.
    if (this.selectedGroup < this.adapter.getGroupCount())
      onAreaPicked(this.adapter.getGroupCities(this.selectedGroup).get(this.selectedChild), this.selectedGroup, this.selectedChild);
  }

  public abstract void onAreaPicked(CityCar city, int group, int child);

  public abstract void onCityPicked(CityCar city, int position);

  /**
   * The handler argument is not used.
   */
  public void show(View anchor, Handler handler)
  {
    this.anchorView = anchor;
    this.shown = true;
    refreshList();
  }

  final void showIfShown() {
    if (this.shown) {
        this.view.setVisibility(View.VISIBLE);
    }
}

  public boolean isShowing() {
    return this.view.getVisibility() == View.VISIBLE;
}

  public void hide()
  {
      this.view.setVisibility(View.GONE);
  }

  void setCityList(List<CityCar> cities, int group, int child)
  {
    // Clears the shared rows before refilling, so every instance sees the new list.
    cityGroups.clear();
    splitIntoRows(cities);
    this.adapter.notifyDataSetChanged();
  }

  void setItems(ArrayList<CityCar> items, int group, int child, int highlight)
  {
    this.adapter.setSubCities(items, group, child);
    this.adapter.setSubCitySelection(highlight);
  }

  /**
   * Expands the one group and collapses all others, so at most one row of sub-cities is open.
   */
  void expandOnlyGroup(int group, int child)
  {
    int size = cityGroups.size();
    for (int index = 0; index < size; index++)
    {
      if (group == index)
        this.listView.expandGroup(index);
      else
        this.listView.collapseGroup(index);
    }
    this.adapter.notifyDataSetChanged();
  }

  public void refreshList()
  {
    // With rows already loaded, the stored selection is shown again and no request is made.
    if (cityGroups.size() > 0)
    {
      onCitySelected(this.selectedGroup, this.selectedChild);
      return;
    }
    loadCities();
  }

  private void loadCities()
  {
    LoadingDialog.show(this.activity);
    BusRequests.searchCities(this.activity, "", new CityLoadCallback(this));
  }

/**
 * Reports the area first, then loads sub-cities if none are cached, else expands the row. An empty
 * row returns before the load.
 */
final void onCitySelected(int groupPosition, int childPosition)
{
  onAreaPicked(this.adapter.getGroupCities(groupPosition).get(childPosition), groupPosition, childPosition);
  this.cityText.setText(this.adapter.getGroupCities(groupPosition).get(childPosition).getCity());
  ArrayList subCities = this.adapter.getSubCities(groupPosition, childPosition);
  if ((subCities == null) || (subCities.size() <= 0))
  {
    if (cityGroups.get(groupPosition).size() <= 0)
      return;
    loadSubCities(groupPosition, childPosition);
    return;
  }
  this.pendingGroup = groupPosition;
  this.pendingChild = childPosition;
  expandOnlyGroup(groupPosition, childPosition);
  this.adapter.setSubCitySelection(this.highlightChild);
  showIfShown();
}

  private void loadSubCities(int group, int child)
  {
    LoadingDialog.show(this.activity);
    BusRequests.queryRideSites(this.activity, cityGroups.get(group).get(child).getArea(), new SubCityLoadCallback(this, group, child));
  }

  // 每 3 个城市为一组，并记录当前城市所在的组和位置
  private void splitIntoRows(List<CityCar> cities)
  {
    String cityCode = Global.getInstance().getCitycode();
    ArrayList<CityCar> row = null;
    int column = 0;
    int index = 0;
    while (index < cities.size())
    {
      if (column >= 3)
        column = 0;
      // A city whose area is null throws here. If no city matches, the earlier selection stays.
      if (cities.get(index).getArea().equals(cityCode))
      {
        this.selectedGroup = index / 3;
        this.selectedChild = column;
      }
      if (column == 0)
        row = new ArrayList<CityCar>();
      row.add(cities.get(index));
      // The last row is added even when it has fewer than three cities.
      if ((column == 2) || (index == cities.size() - 1))
        cityGroups.add(row);
      index++;
      column++;
    }
  }
}
