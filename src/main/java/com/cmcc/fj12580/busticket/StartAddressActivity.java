/*
 * Shows departure cities in an expandable list, three per group row, and drives the selection of a
 * city and the loading of its stations. groupedCities is static, so grouped cities persist across
 * instances: refresh() on resume reuses them and selects the first city, and it fetches the list
 * only when the list is empty. StartAddressQueryCallback fills the groups through showCities and
 * then calls selectChild. selectChild either expands the chosen group using sub-cities the adapter
 * already holds or requests that city's stations, while the adapter subclass tracks the selected
 * group, child and sub-city in the package fields.
 */
package com.cmcc.fj12580.busticket;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.BaseActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.adapter.CityExpandableAdapter;
import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.request.BusRequests;

import java.util.ArrayList;
import java.util.List;

public class StartAddressActivity extends BaseActivity {

	CityExpandableAdapter	adapter;

	/**
	 * Each inner list is one row of up to three cities. The same list object is handed to the
	 * adapter, so clearing and refilling it here changes what the adapter displays.
	 */
	public static ArrayList<ArrayList<CityCar>>	groupedCities	= new ArrayList<ArrayList<CityCar>>();
	
	private ExpandableListView addressList;
	private View locationLayout;
	private TextView startCityView;

	private final int			initialGroup	= 0;
	private final int			initialChild	= 0;
	/**
	 * The value -1 marks "no selection" for the group, child and sub-city indexes, and it is also
	 * passed to the adapter to clear the sub-city highlight.
	 */
	private final int			unselected		= -1;
	int							selectedChild	= unselected;
	int							selectedGroup	= unselected;
	int							selectedIndex	= unselected;
	
	private ExpandableListView.OnGroupClickListener groupClickListener;
	private ExpandableListView.OnChildClickListener childClickListener;

	/**
	 * The listeners are built in the constructor so that initViews can attach them once the layout
	 * exists.
	 */
	public StartAddressActivity() {
		super();
		groupClickListener = new StartAddressGroupClickListener(this);
		childClickListener = new StartAddressChildClickListener(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_popup_address_select);
		initViews();
	}

	private void initViews() {
		locationLayout = findViewById(R.id.layoutLocation);
		startCityView = (TextView) findViewById(R.id.tvStartCity);
		
		addressList = (ExpandableListView) findViewById(R.id.elAddress);
		// Both listeners return true and so consume group and child clicks; the list does no
		// expanding of its own, and expandOnly controls which group is open.
		addressList.setOnGroupClickListener(groupClickListener);
		addressList.setOnChildClickListener(childClickListener);

		adapter = new StartAddressAdapter(this, this, groupedCities);
		addressList.setAdapter(adapter);
	}
	
	void showCities(List<CityCar> cities, int lastGroup, int lastChild) {
		// Clearing first keeps a second load from appending duplicate rows to the static list.
		groupedCities.clear();
		groupCities(cities);
		adapter.notifyDataSetChanged();
	}
	
	final void selectCity(ArrayList<CityCar> citys, int newGroup, int oldGroup, int oldChild) {
		adapter.setSubCities(citys, newGroup, oldGroup);
		adapter.setSubCitySelection(oldChild);
	}
	
	/**
	 * Expands the group at pos and collapses every other group, leaving at most one open; a pos
	 * outside the range collapses all groups.
	 */
	void expandOnly(int pos, int previousGroup) {
		for (int i = 0, count = groupedCities.size(); i < count; i++) {
			if (pos == i) {
				addressList.expandGroup(i);
			} else {
				addressList.collapseGroup(i);
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	public void refresh() {
		// When groups are already present, the first city of the first group is reselected;
		// otherwise the city list is fetched from the server.
		if (groupedCities.size() > 0) {
			selectChild(0, 0);
		} else {
			fetchCities();
		}
	}

	/**
	 * 获取可用城市
	 */
	private void fetchCities() {
		LoadingDialog.show(this);
		// An empty string is passed as the search term, and the callback fills groupedCities and
		// then selects the first city.
		BusRequests.searchCities(this, "", new StartAddressQueryCallback(this));
	}
	
	final void selectChild(int newGroupPosition, int oldGroupPosition) {
		// Sub-cities come from the adapter; when it already holds some for this city, the group is
		// expanded and the city is reported without a request.
		ArrayList<CityCar> sites = adapter.getSubCities(newGroupPosition, oldGroupPosition);
		if (sites!=null && sites.size() > 0) {
			expandOnly(newGroupPosition, oldGroupPosition);
			// The sub-city highlight is cleared so that no station appears chosen after switching
			// cities.
			adapter.setSubCitySelection(unselected);
			onCitySelected(adapter.getGroupCities(newGroupPosition).get(oldGroupPosition), newGroupPosition, oldGroupPosition);
		} else if (groupedCities.get(newGroupPosition).size()>0){
			fetchStations(newGroupPosition, oldGroupPosition);
		}
	}
	
	private void fetchStations(int newGroupPosition, int oldGroupPosition) {
		LoadingDialog.show(this);
		// The request uses the area of the city at that group and child, and the callback carries
		// both positions back.
		BusRequests.queryRideSites(this, groupedCities.get(newGroupPosition).get(oldGroupPosition).getArea(),
				new StartAddressCarCallback(this, newGroupPosition, oldGroupPosition));
	}

	/**
	 * 把城市按照3列分布
	 * 
	 * @param cities
	 */
	private void groupCities(List<CityCar> cities) {
		ArrayList<CityCar> group = null;
		// i walks the cities while j counts positions within the current row, wrapping back to 0
		// after 2. With 7 cities, rows start at i 0, 3 and 6 and hold 3, 3 and 1 cities; the short
		// last row is still added because i reaches max - 1.
		for (int i = 0, j = 0, max = cities.size(); i < max; i++, j++) {
			if (j >= 3) {
				j = 0;
			}
			if (j == 0) {
				group = new ArrayList<CityCar>();
			}
			group.add(cities.get(i));
			if (j == 2 || i == max - 1) {
				groupedCities.add(group);
			}
		}
	}

	/**
	 * Hook for when a city's sub-cities are ready; it is empty in this class.
	 */
	public void onCitySelected(CityCar city, int newGroupPosition, int oldGroupPosition) {
	}

	/**
	 * Hook called by the adapter when a sub-city is tapped; it is empty in this class.
	 */
	public void onCityClicked(CityCar city, int oldGroupPosition) {
	}

}
