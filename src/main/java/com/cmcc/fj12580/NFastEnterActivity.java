package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.adapter.FastEntranceAdapter;
import com.cmcc.fj12580.beans.FastEntrance;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部快捷入口: every quick entry of the chosen city and area; a tapped one opens by its search
 * type, as the home page's entries without a class do.
 */
public class NFastEnterActivity extends BaseActivity implements View.OnClickListener {

	private List<FastEntrance> entrances = new ArrayList<FastEntrance>();
	private FastEntranceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nfast_enter_activity);

		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(R.string.str_title_fast_enter);

		GridView grid = (GridView) findViewById(R.id.gv_fast_enter);
		adapter = new FastEntranceAdapter(this, entrances);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes entrances, the same list the adapter shows.
				MDeal.gotoWhere(NFastEnterActivity.this, position, entrances);
			}
		});

		// Asks for the city and area selected when the screen opens; a later change of selection
		// is not followed.
		ApiRequests.loadFastList(false, true, this, Global.getInstance().getSelect_cityCode(),
				Global.getInstance().getSelect_areaCode(), new ResponseCallback() {
					@Override
					public void onResponse(int resultNo, List list, String errorMsg, int totalCount) {
						// A null or empty list keeps what is shown and toasts errorMsg, whatever
						// resultNo says.
						if (list != null && list.size() > 0) {
							// Cleared first, so a repeated reply replaces the entries instead of
							// doubling them.
							entrances.clear();
							entrances.addAll(list);
							adapter.notifyDataSetChanged();
						} else {
							ToastUtil.show(NFastEnterActivity.this, errorMsg);
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered here.
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}
}
