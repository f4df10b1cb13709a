/*
 * Lists second-level categories by name, one row per SecondCategory, and reuses rows through a
 * holder kept in the view's tag.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.SecondCategory;

import java.util.List;

public class ClassifyAdapter extends BaseAdapter {

	private List<SecondCategory> secondCategories;  
	private boolean flag;
	private LayoutInflater inflater;
	private String inflaterServiceName = Context.LAYOUT_INFLATER_SERVICE;

	public ClassifyAdapter(Context context,List<SecondCategory> secondCategories,boolean flag) {
		this.secondCategories = secondCategories;
		this.flag = flag;
		inflater = (LayoutInflater) context.getSystemService(inflaterServiceName);
	}

	@Override
	public int getCount() {
		// A null list counts as no rows instead of throwing.
		if(secondCategories == null){
			return 0;
		}
		return secondCategories.size();
	}

	@Override
	public Object getItem(int position) {
		return secondCategories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassifyViewHolder holder;
		if (convertView == null) {
			holder = new ClassifyViewHolder();
			// The layout is inflated without a parent, so the layout parameters on the row's root
			// in XML are not applied.
			convertView = inflater.inflate(R.layout.item_classify_chile, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_app_icon);
			holder.label = (TextView) convertView.findViewById(R.id.tvText);		
			convertView.setTag(holder);
		}
		else {
			holder = (ClassifyViewHolder) convertView.getTag();
		}
		
		// Only the label is bound on each call; the position must be below getCount, because the
		// list is indexed directly.
		holder.label.setText(secondCategories.get(position).getSecondClassName());

		return convertView;
	}

	class ClassifyViewHolder {
		ImageView icon;
		TextView label;	
	}
}
