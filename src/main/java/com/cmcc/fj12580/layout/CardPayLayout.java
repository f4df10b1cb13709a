/*
 * Inflates the card-payment layout into this LinearLayout and keeps references to its
 * mobile-number and card-password input fields.
 */
package com.cmcc.fj12580.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cmcc.fj12580.R;

/** 卡密支付View */
public class CardPayLayout extends LinearLayout {
	private EditText mobileEdit;
	private EditText cardPwdEdit;

	public CardPayLayout(Context context) {
		super(context);
		initView(context);
	}

	public CardPayLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Passing this as the root attaches the inflated children here, so findViewById on this
		// view finds them.
		LayoutInflater.from(context).inflate(R.layout.cardpay_layout, this);
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		cardPwdEdit = (EditText) findViewById(R.id.et_card_pwd);
	}

}
