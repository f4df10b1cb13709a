package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.adapter.ShopFlagListAdapter;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shops found for "keyWord" in the selected city and area, a page at a time; the "more" row loads
 * the next page.
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener {
	List<ShopBean> resultList = new ArrayList<ShopBean>();
	ShopFlagListAdapter resultAdapter;
	ListMoreView moreView;
	private String keyWord;
	private int prodType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_activity);
		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		keyWord = getIntent().getStringExtra("keyWord");
		// The "type" extra must be a decimal string. If it is missing or not numeric, this throws
		// NumberFormatException and onCreate fails.
		prodType = Integer.parseInt(getIntent().getStringExtra("type"));
		((TextView) findViewById(R.id.tvTitle)).setText(keyWord);

		ListView listView = (ListView) findViewById(R.id.lv_result);
		moreView = new ListMoreView(this, listView);
		moreView.isGoneMore(true);
		resultAdapter = new ShopFlagListAdapter(this, resultList);
		listView.setAdapter(resultAdapter);
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
		LoadingDialog.show(this);
		loadData();
	}

	/**
	 * A keyword search with no location (query type 2, list mode 23, as in the coupon search),
	 * starting after the shops already shown.
	 */
	final void loadData() {
		// The offset is resultList.size(), so the list must hold only this search's shops, in the
		// order they arrived.
		ApiRequests.searchShops(this, false, 2, 23, Global.getInstance().getSelect_cityCode(),
				Global.getInstance().getSelect_areaCode(), keyWord, null, null, null, prodType, 0,
				resultList.size(), new SearchResultCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}
}
