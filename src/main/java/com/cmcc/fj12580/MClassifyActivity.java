package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;

import java.util.ArrayList;
import java.util.List;

/** 全部分类 */
public class MClassifyActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private ExpandableListView listView;

	/**
	 * Raw list, shared with ClassifyListAdapter.
	 */
	@SuppressWarnings("rawtypes")
	List classifyList = new ArrayList();
	ClassifyListAdapter adapter;
	int selectedIndex;
	String firstClassNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classify_activity);

		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_classify));
		backButton.setOnClickListener(this);

		listView = (ExpandableListView) findViewById(R.id.el_classify);
		// Clears the default expand arrow on the groups.
		listView.setGroupIndicator(null);
		adapter = new ClassifyListAdapter(this, this, classifyList);
		listView.setAdapter(adapter);
		listView.setOnGroupClickListener(new ClassifyGroupClickListener(this));

		LoadingDialog.show(this);
		ApiRequests.loadCityUpdate(this, Global.getInstance().getSelect_cityCode(),
				new ClassifyResponseHandler(this));
	}

	/** Every group stays open, so all second-level categories show at once. */
	final void reloadCategories() {
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			listView.expandGroup(i);
		}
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
