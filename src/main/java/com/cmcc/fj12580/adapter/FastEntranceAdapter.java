package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.FastEntrance;

import java.util.List;

/**
 * 首页快捷入口: one cell an entrance, showing its title.
 */
public class FastEntranceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<FastEntrance> entrances;

	public FastEntranceAdapter(Context context, List<FastEntrance> entrances) {
		this.inflater = LayoutInflater.from(context);
		this.entrances = entrances;
	}

	@Override
	public int getCount() {
		// A null list shows no cells. getItem and getView assume the list is non-null.
		return entrances == null ? 0 : entrances.size();
	}

	@Override
	public Object getItem(int position) {
		return entrances.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the layout is reused. The title is set on every call, so a recycled cell never
		// shows a stale entry.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_fast_entrance, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_fast_title)).setText(entrances.get(position)
				.getTitle());
		return convertView;
	}
}
