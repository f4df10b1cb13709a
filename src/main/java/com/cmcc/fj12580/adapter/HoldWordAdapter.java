package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.HoldWord;

import java.util.List;

/**
 * Hot search words, one word a cell.
 */
public class HoldWordAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<HoldWord> words;

	public HoldWordAdapter(Context context, List<HoldWord> words) {
		this.words = words;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Calls size() directly, so the list passed in must be non-null.
		return words.size();
	}

	@Override
	public Object getItem(int position) {
		return words.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the layout is reused. The word is set on every call, so recycled cells show the
		// current entry.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_hot_word, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_hot_word)).setText(words.get(position).getKeyWord());
		return convertView;
	}
}
