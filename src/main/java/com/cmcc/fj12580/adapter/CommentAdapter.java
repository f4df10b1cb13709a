/*
 * Shows comments with the commenter's phone, a formatted submit time and the text. getView
 * recycles rows through a holder and passes each row to bindComment. bindComment first blanks
 * every field, then fills only what the CommentBean provides.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.common.util.DateFormatter;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.CommentBean;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

	private Context context;
	private List<CommentBean> commentList;

	private LayoutInflater inflater;
	
	public CommentAdapter(Context context, List<CommentBean> commentList) {
		this.context = context;
		this.commentList = commentList;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows.
		return commentList == null ? 0 : commentList.size();
	}

	@Override
	public Object getItem(int position) {
		return commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		
		if (convertView == null) {
			holder = new CommentViewHolder();
			convertView = inflater.inflate(R.layout.item_comment, null);
			
			holder.phoneText = (TextView) convertView.findViewById(R.id.tv_comment_phone);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_comment_date);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_comment_info);
			
			convertView.setTag(holder);
		}
		else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		
		bindComment(holder, commentList.get(position));
		
		return convertView;
	}
	
	/**
	 * 评论绑定数据
	 * @param holder
	 * @param comment
	 */
	private void bindComment(CommentViewHolder holder, CommentBean comment) {
		// Blanking all three fields first means a recycled row never shows parts of an earlier
		// comment when the new one lacks some fields.
		holder.phoneText.setText("");
		holder.dateText.setText("");
		holder.contentText.setText("");
		// A comment with null content is skipped entirely. A recycled row is then left blank.
		if (comment == null || comment.getContent() == null) {
			return;
		}
		// Each field is set only when present. A missing phone or time is left blank.
		if(comment.getCommentMobile() != null){
			// The phone is shown after a fixed label, so a value X appears as 用户X.
			holder.phoneText.setText("用户" + comment.getCommentMobile());
		}
		
		// An empty time string is treated like a missing one; otherwise
		// DateFormatter.formatSubmitTime turns it into display text.
		if(comment.getSubmitTime() != null && !"".equals(comment.getSubmitTime())){
			holder.dateText.setText(DateFormatter.formatSubmitTime(comment.getSubmitTime()));
		}
		
		if(comment.getContent() != null){
			holder.contentText.setText(comment.getContent());
		}
	}

	class CommentViewHolder {
		TextView phoneText;
		TextView dateText;
		TextView contentText;
	}
}
