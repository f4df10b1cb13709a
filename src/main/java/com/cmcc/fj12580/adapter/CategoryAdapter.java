package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.Category;

import java.util.List;

/**
 * First-level categories of the classify popup: icon, name and, when shown, the shop count. The
 * selected row uses the pressed icon and the selected background.
 */
public class CategoryAdapter extends BaseAdapter {

	private List<Category> categories;
	private LayoutInflater inflater;
	private int[] icons;
	private int[] pressedIcons;
	/**
	 * Starts at 1, so the second row is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = 1;
	private boolean showNumber;

	public CategoryAdapter(Context context, List<Category> categories) {
		this.categories = categories;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Both arrays are indexed by row position. A null or shorter array hides that row's icon
	 * instead of throwing.
	 */
	public void setIcons(int[] icons, int[] pressedIcons) {
		this.icons = icons;
		this.pressedIcons = pressedIcons;
	}

	/**
	 * Redraws every row so the old selection loses its highlight.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Does not notify the list, so it only shows on the next redraw.
	 */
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
		CategoryViewHolder holder;
		if (convertView == null) {
			holder = new CategoryViewHolder();
			convertView = inflater.inflate(R.layout.item_category, parent, false);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_category_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_category_name);
			holder.number = (TextView) convertView.findViewById(R.id.tv_category_number);
			convertView.setTag(holder);
		}
		else {
			holder = (CategoryViewHolder) convertView.getTag();
		}

		Category category = categories.get(position);
		boolean selected = position == selectedPosition;
		holder.name.setText(category.getFirstClassName());
		holder.number.setText(String.valueOf(category.getNumber()));
		holder.number.setVisibility(showNumber ? View.VISIBLE : View.GONE);
		int[] iconSet = selected ? pressedIcons : icons;
		// INVISIBLE keeps the icon's space, so rows with and without icons line up.
		if (iconSet != null && position < iconSet.length) {
			holder.icon.setImageResource(iconSet[position]);
			holder.icon.setVisibility(View.VISIBLE);
		}
		else {
			holder.icon.setVisibility(View.INVISIBLE);
		}
		// Recycled rows keep their old background and text colour, so both are set on every bind.
		convertView.setBackgroundResource(selected ? R.color.category_selected : R.color.category_normal);
		holder.name.setTextColor(convertView.getResources().getColor(selected ? R.color.white : R.color.text_black));
		return convertView;
	}

	class CategoryViewHolder {
		ImageView icon;
		TextView name;
		TextView number;
	}
}
