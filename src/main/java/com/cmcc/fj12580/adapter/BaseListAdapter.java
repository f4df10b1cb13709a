package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.Category;
import com.cmcc.fj12580.view.NSGirdView;

import java.util.List;

/**
 * Categories as an expandable list: each group is a first-level category, and its one child is a
 * grid of the second-level categories. A tap on a grid cell goes to onChildClick(group, cell).
 */
public abstract class BaseListAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener {

	private Context context;
	@SuppressWarnings("rawtypes")
	private List list;
	private LayoutInflater inflater;
	/**
	 * -1 highlights no group.
	 */
	private int selectedIndex = -1;

	@SuppressWarnings("rawtypes")
	public BaseListAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	public abstract void onChildClick(int parentPosition, int childPosition);

	public void setSelectedIndex(int selectedIndex) {
		// Does not redraw; the colour changes on the next notify or rebind.
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getGroupCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child, the grid of its second-level categories.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// list must hold only Category items; this cast and the ones below throw
		// ClassCastException otherwise.
		return ((Category) list.get(groupPosition)).getSecondClassList();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_classify_group, parent, false);
		}
		TextView nameText = (TextView) convertView.findViewById(R.id.tv_classify_name);
		nameText.setText(((Category) list.get(groupPosition)).getFirstClassName());
		nameText.setTextColor(context.getResources().getColor(
				groupPosition == selectedIndex ? R.color.green : R.color.text_black));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_classify_child, parent, false);
		}
		NSGirdView grid = (NSGirdView) convertView.findViewById(R.id.gv_classify);
		// The group travels with the grid, so one listener serves every group.
		grid.setTag(groupPosition);
		// A new ClassifyAdapter on each bind keeps the cells in line with the group now shown.
		grid.setAdapter(new ClassifyAdapter(context, ((Category) list.get(groupPosition)).getSecondClassList(), true));
		grid.setOnItemClickListener(this);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// The child row itself takes no selection; taps are handled by the grid's cells.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tag set in getChildView supplies the group; position is the cell within that group's
		// grid.
		onChildClick((Integer) parent.getTag(), position);
	}
}
