package com.cmcc.fj12580.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cmcc.fj12580.R;

/** 快捷支付View */
public class ShortcutLayout extends LinearLayout {
	private EditText mobileEdit;

	public ShortcutLayout(Context context) {
		super(context);
		initView(context);
	}

	public ShortcutLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// The layout is inflated into this view, so the root of shortcut_layout becomes its child.
		LayoutInflater.from(context).inflate(R.layout.shortcut_layout, this);
		// This is null if the layout has no et_mobile.
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
	}

}
