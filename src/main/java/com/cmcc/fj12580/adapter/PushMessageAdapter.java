package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.pushRequst.BeanPushMessage;

import java.util.List;

/**
 * 消息中心列表: one row a push message, with its title, text and time.
 */
public class PushMessageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<BeanPushMessage> messages;

	public PushMessageAdapter(Context context, List<BeanPushMessage> messages) {
		this.inflater = LayoutInflater.from(context);
		this.messages = messages;
	}

	@Override
	public int getCount() {
		// A null list shows no rows. getItem and getView assume the list is non-null.
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the layout is reused. All three texts are rewritten on every call, so a recycled
		// row keeps nothing from its previous message.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_push_message, parent, false);
		}
		BeanPushMessage message = messages.get(position);
		((TextView) convertView.findViewById(R.id.tv_msg_title)).setText(message.getTitle());
		((TextView) convertView.findViewById(R.id.tv_msg_content)).setText(message.getContent());
		((TextView) convertView.findViewById(R.id.tv_msg_time)).setText(message.getPushTime());
		return convertView;
	}
}
