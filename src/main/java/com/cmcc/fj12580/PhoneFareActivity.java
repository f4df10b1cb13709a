/*
 * Phone top-up screen with two tabs. A radio group swaps a single container between one
 * ShortcutLayout and one CardPayLayout, and payType records which tab is chosen. The pay button
 * opens a RechargePopup anchored to that button. Both layouts are built once in initViews and
 * reused, so each keeps its own view state across tab switches.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.cmcc.fj12580.layout.CardPayLayout;
import com.cmcc.fj12580.layout.ShortcutLayout;
import com.cmcc.fj12580.view.RechargePopup;

@SuppressWarnings("unused")
public class PhoneFareActivity extends BaseActivity implements OnClickListener,OnCheckedChangeListener{
	private ImageButton backButton;
	private TextView titleView;
	private RadioGroup radioGroup;
	private  RadioButton leftRadio,rightRadio;
	private LinearLayout contentLayout;
	private Button payButton;
	private ShortcutLayout shortcutView;
	private CardPayLayout cardPayView;
	private RechargePopup rechargePopup;
	/**
	 * 1 for the shortcut tab, 2 for the card tab. It stays 0 until the user changes the radio
	 * selection, even though the shortcut view is shown first.
	 */
	private int payType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_fare_activity);
		initTitleBar();
		initViews();
	}
	private void initTitleBar(){
		backButton=(ImageButton) findViewById(R.id.btnBack);
		titleView=(TextView) findViewById(R.id.tvTitle);
		
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_fare));
	}
	private void initViews(){
		// The two layouts and the popup are created once here and reused on every tab switch and
		// pay tap.
		shortcutView=new ShortcutLayout(this);
		cardPayView=new CardPayLayout(this);
		rechargePopup=new RechargePopup(this);
		radioGroup=(RadioGroup) findViewById(R.id.rb_main);
		leftRadio=(RadioButton) findViewById(R.id.rb_left);
		rightRadio=(RadioButton) findViewById(R.id.rb_right);
		payButton=(Button) findViewById(R.id.pay_submit);
		
		contentLayout=(LinearLayout) findViewById(R.id.content);
		leftRadio.setText(getString(R.string.str_fare_shortcut));
		rightRadio.setText(getString(R.string.str_fare_cardpay));
		// The shortcut view is the initial content; payType is not set to match it.
		contentLayout.addView(shortcutView);
		radioGroup.setOnCheckedChangeListener(this);
		backButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
	}
	private void selectPayType(int  payType){
		switch (payType) {
		case 1://快捷支付
			
			break;
		case 2://卡充
			
			break;
		}
		
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		 switch(checkedId){
		 case R.id.rb_left:
			 payType=1;
			 // A view can have only one parent. The current child is removed first so a reused
			 // layout can be added again without an IllegalStateException.
			 contentLayout.removeAllViews();
			 contentLayout.addView(shortcutView);
			 break;
		 case R.id.rb_right:
			 payType=2;
			 contentLayout.removeAllViews();
			 contentLayout.addView(cardPayView);
			 break;
		 }
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnBack:
			finish();
			break;	
		case R.id.pay_submit:
			// Uses the pay button as the popup's anchor view.
			rechargePopup.showPopView(view);
			break;
		}
		
	}
	

}
