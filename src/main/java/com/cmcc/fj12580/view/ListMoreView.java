/*
 * Wraps an inflated "more" footer for a list: a text row and a loading row that swap visibility.
 * The two-argument constructor attaches the footer to the given list, and removeMore detaches it
 * from that same list. showLoading and showMore switch the footer between its two states, and
 * isShowLoading reports which one is on.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.fj12580.R;

public class ListMoreView {
	private TextView more_text;
	private ListView listview;
	private LinearLayout loading;
	private LinearLayout list_footer;
	public ListMoreView(Context context){
		// listview stays null here; the footer from getFooterView must be attached by the caller.
		init(context);
	}
	public ListMoreView(Context context,ListView listview){
		init(context);
		this.listview=listview;
		listview.addFooterView(list_footer);
	}
	private void init(Context context){
		list_footer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_more_foot, null);
		more_text = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout)list_footer.findViewById(R.id.loading);
		// The footer starts in its "more" state, with loading hidden.
		loading.setVisibility(View.GONE);
	}
	public void setText(String txt){
		more_text.setText(txt);
	}
	public View getFooterView(){
		return list_footer;
	}
	public void setOnClickMore(View.OnClickListener l){
		list_footer.setOnClickListener(l);
	}
	public void showLoading(){
		more_text.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
	}
	public void showMore(){
		loading.setVisibility(View.GONE);
		more_text.setVisibility(View.VISIBLE);
	}
	public boolean isShowLoading(){
		// True only when the text is GONE and loading is VISIBLE, the exact state that showLoading
		// sets.
		return more_text.getVisibility()==View.GONE&&loading.getVisibility()==View.VISIBLE;
	}
	public void isGoneMore(boolean is){
		// GONE hides the footer without removing it from the list, so it takes no space and can be
		// shown again.
		if(is){
			list_footer.setVisibility(View.GONE);
		}else{
			list_footer.setVisibility(View.VISIBLE);
		}
	}
	public void removeMore(){
		listview.removeFooterView(list_footer);
	}
}
