package com.cmcc.fj12580.busticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.bean.Province;
import com.cmcc.fj12580.busticket.bean.StopStation;
import com.cmcc.fj12580.view.NSGirdView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 到达省市：每组一行三个省市，展开后为选中省市的到达车站
 */
public abstract class AddressExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Three cell ids, so a row shows at most three provinces.
	 */
	private static final int[] CELL_IDS = { R.id.tvCell0, R.id.tvCell1, R.id.tvCell2 };

	private Context context;
	private ArrayList<ArrayList<Province>> groups;
	/** 各省市的到达车站，键为 "组-列" */
	public HashMap<String, ArrayList<StopStation>> stopStations = new HashMap<String, ArrayList<StopStation>>();
	/** 选中的省市，其车站显示在所在行下方 */
	private int selectedGroup = -1;
	private int selectedChild = -1;
	/** 选中的车站 */
	private int selectedStop = -1;

	public AddressExpandableAdapter(Context context, ArrayList<ArrayList<Province>> groups) {
		this.context = context;
		this.groups = groups;
	}

	/** 点击省市 */
	public abstract void onProvinceClick(int groupIndex, int childIndex);

	/** 点击车站 */
	public abstract void onStopClick(int index);

	/** 再次点击已展开车站的省市 */
	public abstract void onCollapseGroup(int groupIndex, int childIndex);

	public void setSelectedProvince(int group, int child) {
		selectedGroup = group;
		selectedChild = child;
	}

	public ArrayList<Province> getProvinceRow(int group) {
		return groups.get(group);
	}

	/**
	 * @return 已加载的车站，没有时为null；有车站时该省市成为选中的省市
	 */
	public ArrayList<StopStation> getStops(int group, int child) {
		// Same "group-child" key that setStops writes.
		ArrayList<StopStation> list = stopStations.get(group + "-" + child);
		// An empty or missing list does not change the selection.
		if (list != null && list.size() > 0) {
			setSelectedProvince(group, child);
		}
		return list;
	}

	public void setStops(ArrayList<StopStation> list, int group, int child) {
		stopStations.put(group + "-" + child, list);
		// Selects even when the list is empty. getChildrenCount then stays 0, so nothing expands.
		setSelectedProvince(group, child);
		notifyDataSetChanged();
	}

	public void setSelectedStop(int index) {
		selectedStop = index;
		notifyDataSetChanged();
	}

	public StopStation getStop(int group, int index) {
		// The column comes from selectedChild, not from the caller. group must be the selected
		// row, or the lookup misses and throws.
		return stopStations.get(group + "-" + selectedChild).get(index);
	}

	private ArrayList<StopStation> shownStops(int group) {
		// Only the selected row shows stops. Other rows always report none.
		return group == selectedGroup ? stopStations.get(group + "-" + selectedChild) : null;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ArrayList<StopStation> list = shownStops(groupPosition);
		// At most one child row per group: a single grid holding all the stops.
		return list != null && list.size() > 0 ? 1 : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return shownStops(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are just positions. hasStableIds returns false to match.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// convertView is not reused. Each call inflates a new row and binds new listeners.
		View row = LayoutInflater.from(context).inflate(R.layout.bus_item_row, parent, false);
		ArrayList<Province> provinces = groups.get(groupPosition);
		for (int i = 0; i < CELL_IDS.length; i++) {
			TextView cell = (TextView) row.findViewById(CELL_IDS[i]);
			// A short last row hides the spare cells. INVISIBLE keeps their space, so the columns
			// stay aligned.
			if (i >= provinces.size()) {
				cell.setVisibility(View.INVISIBLE);
				continue;
			}
			final int child = i;
			cell.setText(provinces.get(i).getProvince());
			cell.setSelected(groupPosition == selectedGroup && i == selectedChild);
			cell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A second click on the selected cell collapses only when its stops are shown.
					// With none loaded, it counts as a fresh click.
					if (v.isSelected() && getChildrenCount(groupPosition) > 0) {
						onCollapseGroup(groupPosition, child);
					} else {
						onProvinceClick(groupPosition, child);
					}
				}
			});
		}
		return row;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.bus_item_grid, parent, false);
		NSGirdView gridView = (NSGirdView) view.findViewById(R.id.gvItems);
		ArrayList<String> names = new ArrayList<String>();
		// Called only when getChildrenCount is 1, so the list is non-null and non-empty.
		for (StopStation stop : shownStops(groupPosition)) {
			names.add(stop.getSite());
		}
		// selectedStop is only an index. Changing the province does not reset it.
		gridView.setAdapter(new CityExpandableAdapter.SelectableTextAdapter(context, names, selectedStop));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onStopClick(position);
			}
		});
		return view;
	}
}
