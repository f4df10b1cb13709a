package com.cmcc.fj12580;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.adapter.JournalSearchAdapter;
import com.cmcc.fj12580.beans.HuiJoumalSearch;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Journal search results for "keyWord" in the selected city, a page at a time; the "more" row
 * loads the next page.
 */
public class SearchHuiJoResultActivity extends Activity implements View.OnClickListener {
	/**
	 * Rows asked for per request.
	 */
	private static final int PAGE_SIZE = 10;
	List<HuiJoumalSearch> resultList = new ArrayList<HuiJoumalSearch>();
	JournalSearchAdapter resultAdapter;
	ListMoreView moreView;
	private String keyWord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_huijo_result_activity);
		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		keyWord = getIntent().getStringExtra("keyWord");
		((TextView) findViewById(R.id.tvTitle)).setText(keyWord);
		ListView listView = (ListView) findViewById(R.id.lv_result);
		moreView = new ListMoreView(this, listView);
		moreView.isGoneMore(true);
		resultAdapter = new JournalSearchAdapter(this, resultList);
		listView.setAdapter(resultAdapter);
		listView.setOnItemClickListener(new HuiJoSearchItemClickListener(this));
		LoadingDialog.show(this);
		loadData();
	}

	/** Asks for the page that starts after the results already shown. */
	final void loadData() {
		// The offset is the number of rows already held. With 20 shown, the next request starts at
		// 20 and asks for 10 more. So resultList must hold only this keyword's results, in order,
		// and clearing it restarts from the first page.
		ApiRequests.searchHuiJournal(this, Global.getInstance().getSelect_cityCode(), keyWord,
				resultList.size(), PAGE_SIZE, new HuiJoSearchCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}
}
