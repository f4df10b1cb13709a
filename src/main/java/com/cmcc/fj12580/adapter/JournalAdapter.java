package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.HuiListBean;

import java.util.List;

/**
 * 惠杂志列表: one row a journal, showing its title.
 */
public class JournalAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<HuiListBean> journals;

	public JournalAdapter(Context context, List<HuiListBean> journals) {
		this.inflater = LayoutInflater.from(context);
		this.journals = journals;
	}

	@Override
	public int getCount() {
		// A null list shows no rows. getItem and getView assume the list is non-null.
		return journals == null ? 0 : journals.size();
	}

	@Override
	public Object getItem(int position) {
		return journals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the layout is reused. The title is set on every call, so a recycled row shows the
		// current journal.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_journal, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_journal_title)).setText(journals.get(position)
				.getTitle());
		return convertView;
	}
}
