package com.cmcc.fj12580.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cmcc.fj12580.R;

/**
 * Both constructors call initView to inflate the recharge layout; listView and context stay
 * unset.
 */
public class HRechargeLayout extends LinearLayout {
	private ListView listView;
	private Context context;

	public HRechargeLayout(Context context) {
		super(context);
		initView(context);
	}
	
	public HRechargeLayout(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView(context);
	}
	
	private void initView(Context context){
		LayoutInflater.from(context).inflate(R.layout.recharge_h_layout, this);
	}
	

}
