package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.SecondCategory;

import java.util.List;

/**
 * Second-level categories of the classify popup. Rows of a selectable group show the pressed
 * state when tapped; the entries of the last groups (other screens) show no selection.
 */
public class SecondCategoryAdapter extends BaseAdapter {

	private List<SecondCategory> categories;
	private LayoutInflater inflater;
	/**
	 * Defaults to true, so rows show the pressed state unless setSelectable(false) is called.
	 */
	private boolean selectable = true;
	private boolean showNumber;

	public SecondCategoryAdapter(Context context, List<SecondCategory> categories) {
		this.categories = categories;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Neither setter notifies the list, so a change shows only on the next redraw.
	 */
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public void setShowNumber(boolean showNumber) {
		this.showNumber = showNumber;
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SecondCategoryViewHolder holder;
		if (convertView == null) {
			holder = new SecondCategoryViewHolder();
			convertView = inflater.inflate(R.layout.item_second_category, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.tv_category_name);
			holder.number = (TextView) convertView.findViewById(R.id.tv_category_number);
			convertView.setTag(holder);
		}
		else {
			holder = (SecondCategoryViewHolder) convertView.getTag();
		}

		SecondCategory category = categories.get(position);
		holder.name.setText(category.getSecondClassName());
		holder.number.setText(String.valueOf(category.getNumber()));
		// The count is always set, even when hidden, so it is current whenever showNumber turns
		// on.
		holder.number.setVisibility(showNumber ? View.VISIBLE : View.GONE);
		// Resource 0 clears the background. It is set on every bind because recycled rows keep the
		// previous one.
		convertView.setBackgroundResource(selectable ? R.drawable.item_second_category_bg : 0);
		return convertView;
	}

	class SecondCategoryViewHolder {
		TextView name;
		TextView number;
	}
}
