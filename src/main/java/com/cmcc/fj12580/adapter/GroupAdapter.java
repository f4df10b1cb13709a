package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.Huiwantbean;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.image.ImageLoader;

import java.util.List;

/**
 * 惠玩分类列表: a group a category, a child a subcategory of it (its "beList" entries, whose shop
 * id is the subcategory id). A tapped subcategory goes to the callback.
 */
public class GroupAdapter extends BaseExpandableListAdapter {

	/**
	 * Gets the group's id and the child's shop id, both parsed as int.
	 */
	public interface GroupAdapterCallback {
		void onGroupItemClick(int categoryId, int subCategoryId);
	}

	private LayoutInflater inflater;
	private List<Huiwantbean> groups;
	private GroupAdapterCallback callback;

	public GroupAdapter(Context context, List<Huiwantbean> groups, GroupAdapterCallback callback) {
		this.inflater = LayoutInflater.from(context);
		this.groups = groups;
		this.callback = callback;
	}

	@Override
	public int getGroupCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The group list must be non-null here. A null child list counts as no children.
		List<ShopBean> children = groups.get(groupPosition).getShopBean();
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getShopBean().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions within the group. hasStableIds is false, so the list does not rely on
		// them across data changes.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_group_parent, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_group_name)).setText(groups.get(groupPosition)
				.getName());
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_group_child, parent, false);
		}
		// Final so the click listener below can capture the child bound now.
		final ShopBean sub = groups.get(groupPosition).getShopBean().get(childPosition);
		((TextView) convertView.findViewById(R.id.tv_child_name)).setText(sub.getShopName());
		ImageLoader.displayImage(sub.getPicUrl(),
				(ImageView) convertView.findViewById(R.id.iv_child_pic), 1);
		// A new listener is set on every bind, so a recycled row reports the child it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Integer.parseInt throws NumberFormatException on a null id or one that is not a
				// decimal integer. Nothing here catches it.
				callback.onGroupItemClick(Integer.parseInt(groups.get(groupPosition).getId()),
						Integer.parseInt(sub.getShopId()));
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
