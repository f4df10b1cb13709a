package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.ToastUtil;

/**
 * Journal search form: the typed words go to SearchHuiJoResultActivity as "keyWord".
 */
public class SearchHuiJoActivity extends Activity implements View.OnClickListener {
	private EditText keywordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_huijo_activity);
		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(R.string.str_title_search_journal);
		keywordEdit = (EditText) findViewById(R.id.et_search);
		findViewById(R.id.btn_search).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.btn_search:
			// The input is trimmed first, so blank input only shows the prompt and opens nothing.
			String keyWord = keywordEdit.getText().toString().trim();
			if ("".equals(keyWord)) {
				ToastUtil.show(this, "请输入搜索内容");
			} else {
				// The result screen reads this extra under the same "keyWord" key and shows it as
				// its title.
				startActivity(new Intent(this, SearchHuiJoResultActivity.class).putExtra("keyWord", keyWord));
			}
			break;
		default:
			break;
		}
	}
}
