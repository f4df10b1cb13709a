package com.cmcc.fj12580;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.adapter.HoldWordAdapter;
import com.cmcc.fj12580.beans.HoldWord;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;

import java.util.ArrayList;
import java.util.List;

/** 商家搜索：输入关键字或点热词，结果在 SearchResultActivity */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
	private EditText keywordEdit;

	/**
	 * Hot words filled by SearchListCallback. The grid's adapter is built on this list.
	 */
	List<HoldWord> resultList = new ArrayList<HoldWord>();
	HoldWordAdapter resultAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);

		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(R.string.str_title_search);

		keywordEdit = (EditText) findViewById(R.id.et_search);
		findViewById(R.id.btn_search).setOnClickListener(this);

		GridView hotWords = (GridView) findViewById(R.id.gv_hot_words);
		resultAdapter = new HoldWordAdapter(this, resultList);
		hotWords.setAdapter(resultAdapter);
		hotWords.setOnItemClickListener(new SearchItemClickListener(this));

		LoadingDialog.show(this);
		ApiRequests.getHoldWords(this, Global.getInstance().getSelect_cityCode(),
				Global.getInstance().getSelect_areaCode(), new SearchListCallback(this));
	}

	/**
	 * Opens the shop results for the keyword; the type is the product type searched. The server's
	 * shop search takes no word id, so keyId is not sent.
	 */
	final void search(String keyWord, String keyId, String type) {
		startActivity(new Intent(this, SearchResultActivity.class)
				.putExtra("keyWord", keyWord).putExtra("type", type));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.btn_search:
			// The input is trimmed, so a keyword of only spaces counts as empty and nothing is
			// searched.
			String keyWord = keywordEdit.getText().toString().trim();
			if ("".equals(keyWord)) {
				ToastUtil.show(this, "请输入搜索内容");
			} else {
				// The type travels as a string. SearchResultActivity parses it with
				// Integer.parseInt, so it must stay a decimal number.
				search(keyWord, "", "3");
			}
			break;
		default:
			break;
		}
	}
}
