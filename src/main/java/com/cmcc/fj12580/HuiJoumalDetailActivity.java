package com.cmcc.fj12580;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.beans.HuiJoumalDetail;
import com.cmcc.fj12580.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of one journal column ("columnIndex"), titled "name".
 */
public class HuiJoumalDetailActivity extends Activity implements View.OnClickListener {
	/**
	 * Package-private; showData renders whatever this list holds when it is called.
	 */
	List<HuiJoumalDetail> dataList = new ArrayList<HuiJoumalDetail>();
	private LinearLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huijoumal_detail_activity);
		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("name"));
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		LoadingDialog.show(this);
		ApiRequests.getHuiJournalDetail(this, getIntent().getStringExtra("columnIndex"),
				new HuiJournalDetailCallback(this));
	}

	/**
	 * Clears the layout first, so calling this again doesn't add duplicates. An empty list leaves
	 * the layout empty.
	 */
	final void showData() {
		contentLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		for (HuiJoumalDetail detail : dataList) {
			// Inflated without attaching so the parent's layout params apply. The item is added
			// explicitly below.
			View item = inflater.inflate(R.layout.huijoumal_item, contentLayout, false);
			((TextView) item.findViewById(R.id.tv_title)).setText(detail.getTitle());
			TextView contentView = (TextView) item.findViewById(R.id.tv_content);
			contentView.setText(detail.getContent());
			// huijoumal_item is shared with the column list, which fills only the title. Here the
			// content row is made visible explicitly.
			contentView.setVisibility(View.VISIBLE);
			contentLayout.addView(item);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}
}
