package com.cmcc.fj12580.busticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.view.NSGirdView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 出发城市：每组一行三个城市，展开后为选中城市的车站
 */
public abstract class CityExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Three cell ids, so a row shows at most three cities.
	 */
	private static final int[] CELL_IDS = { R.id.tvCell0, R.id.tvCell1, R.id.tvCell2 };

	private Context context;
	private ArrayList<ArrayList<CityCar>> groups;
	/** 各城市的车站，键为 "组-列" */
	private HashMap<String, ArrayList<CityCar>> subCities = new HashMap<String, ArrayList<CityCar>>();
	/** 选中的城市，其车站显示在所在行下方 */
	private int selectedGroup = -1;
	private int selectedChild = -1;
	/** 选中的车站 */
	private int subCitySelection = -1;

	public CityExpandableAdapter(Context context, ArrayList<ArrayList<CityCar>> groups) {
		this.context = context;
		this.groups = groups;
	}

	/** 点击城市 */
	public abstract void onCityClick(int group, int child);

	/** 再次点击已展开车站的城市 */
	public abstract void onGroupCollapse(int group, int child);

	/** 点击车站 */
	public abstract void onSubCityClick(int position);

	public void setSelectedCity(int group, int child) {
		selectedGroup = group;
		selectedChild = child;
	}

	public ArrayList<CityCar> getGroupCities(int group) {
		return groups.get(group);
	}

	/**
	 * @return 已加载的车站，没有时为null；有车站时该城市成为选中的城市
	 */
	public ArrayList<CityCar> getSubCities(int group, int child) {
		// Same "group-child" key that setSubCities writes.
		ArrayList<CityCar> list = subCities.get(group + "-" + child);
		// An empty or missing list does not change the selection.
		if (list != null && list.size() > 0) {
			setSelectedCity(group, child);
		}
		return list;
	}

	public void setSubCities(ArrayList<CityCar> list, int group, int child) {
		subCities.put(group + "-" + child, list);
		// Selects even when the list is empty. getChildrenCount then stays 0, so nothing expands.
		setSelectedCity(group, child);
		notifyDataSetChanged();
	}

	public void setSubCitySelection(int position) {
		subCitySelection = position;
		notifyDataSetChanged();
	}

	public CityCar getSubCity(int group, int position) {
		// The column comes from selectedChild, not from the caller. group must be the selected
		// row, or the lookup misses and throws.
		return subCities.get(group + "-" + selectedChild).get(position);
	}

	private ArrayList<CityCar> shownSubCities(int group) {
		// Only the selected row shows stations. Other rows always report none.
		return group == selectedGroup ? subCities.get(group + "-" + selectedChild) : null;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ArrayList<CityCar> list = shownSubCities(groupPosition);
		// At most one child row per group: a single grid holding all the stations.
		return list != null && list.size() > 0 ? 1 : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return shownSubCities(groupPosition);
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
		ArrayList<CityCar> cities = groups.get(groupPosition);
		for (int i = 0; i < CELL_IDS.length; i++) {
			TextView cell = (TextView) row.findViewById(CELL_IDS[i]);
			// A short last row hides the spare cells. INVISIBLE keeps their space, so the columns
			// stay aligned.
			if (i >= cities.size()) {
				cell.setVisibility(View.INVISIBLE);
				continue;
			}
			final int child = i;
			cell.setText(cities.get(i).getCity());
			cell.setSelected(groupPosition == selectedGroup && i == selectedChild);
			cell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A second click on the selected cell collapses only when its stations are
					// shown. With none loaded, it counts as a fresh click.
					if (v.isSelected() && getChildrenCount(groupPosition) > 0) {
						onGroupCollapse(groupPosition, child);
					} else {
						onCityClick(groupPosition, child);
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
		for (CityCar station : shownSubCities(groupPosition)) {
			names.add(station.getRidesite());
		}
		// subCitySelection is only an index. Changing the city does not reset it.
		gridView.setAdapter(new SelectableTextAdapter(context, names, subCitySelection));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onSubCityClick(position);
			}
		});
		return view;
	}

	/**
	 * 文字格子，选中的一格高亮
	 */
	static class SelectableTextAdapter extends ArrayAdapter<String> {
		/**
		 * A fixed index for the life of the adapter. -1 highlights nothing.
		 */
		private final int selection;

		SelectableTextAdapter(Context context, ArrayList<String> names, int selection) {
			super(context, R.layout.bus_item_text, names);
			this.selection = selection;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			// Set both ways, because recycled views may still carry an old highlight.
			view.setSelected(position == selection);
			return view;
		}
	}
}
