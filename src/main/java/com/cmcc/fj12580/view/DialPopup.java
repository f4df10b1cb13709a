/*
 * Offers a bottom-anchored popup listing phone numbers to call. addTel fills the list from a
 * slash-separated string and decides whether showPop opens the popup at all; opening dims the
 * window through MTools.shadowWindow and dismissal restores it. Tapping a blank entry shows a
 * toast, and any other entry goes to MTools.tryCall.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.adapter.DialNumberAdapter;
import com.cmcc.fj12580.statistics.MTools;

import java.util.Arrays;

public class DialPopup {
	private Context context;
	private ListView lv_dial;
	PopupWindow popupWindow;
	DialNumberAdapter adapter;
	/**
	 * Set by addTel; while false, showPop does nothing.
	 */
	private boolean isShow;

	public DialPopup(Context context) {
		this.context = context;
		View view = LayoutInflater.from(context)
				.inflate(R.layout.dial_layout, null);
		lv_dial = (ListView) view.findViewById(R.id.lv_dial);
		adapter = new DialNumberAdapter(context);
		lv_dial.setAdapter(adapter);
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						// Restores factor 1 after the 0.5 that showPop applies.
						MTools.shadowWindow(DialPopup.this.context, 1);
					}
				});

		lv_dial.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				String telNumber = adapter.getItem(position);
				// Split entries can be empty: "a//b" yields an empty middle entry, which lands
				// here.
				if (telNumber.trim().equals(""))
					Toast.makeText(DialPopup.this.context, "当前无可拨打手机号码哦亲~", Toast.LENGTH_SHORT).show();
				else
					MTools.tryCall(DialPopup.this.context, telNumber);
			}
		});
	}

	public void showPop(View view) {
		if (isShow) {
			popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
			MTools.shadowWindow(context, 0.5F);
		}
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * 添加可供选择的电话号码
	 * @param telPhone
	 */
	public void addTel(String telPhone) {
		System.out.println("=============="+telPhone);
		// The previous numbers are cleared even when the new string is blank.
		adapter.clear();
		if(telPhone == null || telPhone.trim().equals(""))
			isShow = false;
		else{
			// "a/b" adds two entries; a string with no slash is added whole.
			if (telPhone.contains("/")) 
				adapter.addAll(Arrays.asList(telPhone.split("/")));
			else
				adapter.add(telPhone);
			isShow = true;
		}
	}

}
