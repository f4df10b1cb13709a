package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.fj12580.layout.HuiwantLayout1;

/**
 * 惠玩: the categories and their shops of the journal tab's first page, as a screen of its own.
 */
public class HuiWantActivity extends BaseActivity implements View.OnClickListener {

	private HuiwantLayout1 wantLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huiwant_activity);

		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(R.string.str_title_huiwant);

		// Built in code and added to ll_huiwant rather than declared in the layout.
		wantLayout = new HuiwantLayout1(this);
		((LinearLayout) findViewById(R.id.ll_huiwant)).addView(wantLayout);
		wantLayout.loadIfEmpty();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first leaves a category's shop list for the category list.
		if (wantLayout.handleBackKey(keyCode, event)) {
			// Consuming the key keeps the activity from finishing while the layout handles Back
			// itself.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}
}
