package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Business list of BussinessDetailActivity. The screen hands it no data, so it has no rows.
 */
public class BusinessAdapter extends BaseAdapter {

	private Context context;

	public BusinessAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Always zero rows, so a list using this adapter never calls getItem or getView.
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
}
