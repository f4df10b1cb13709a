package com.cmcc.fj12580;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.beans.HuiJoumalInfo;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.view.LazyScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 惠杂志: the columns of one journal ("contentId", titled "titleName"), laid out in two columns;
 * a tap opens the column's articles.
 */
public class HuiJoumalInfoActivity extends Activity implements View.OnClickListener {
	List<HuiJoumalInfo> journalList = new ArrayList<HuiJoumalInfo>();
	LinearLayout[] columnViews;
	int columnCount;
	LazyScrollView scrollView;
	/** Click target that the scroll view calls for the item last pressed. */
	LazyScrollView.onClickMListener itemViews = new JournalItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huijoumal_info_activity);
		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("titleName"));
		scrollView = (LazyScrollView) findViewById(R.id.sv_journal);
		columnViews = new LinearLayout[] { (LinearLayout) findViewById(R.id.ll_column_left),
				(LinearLayout) findViewById(R.id.ll_column_right) };
		// Two here, one for each column layout above.
		columnCount = columnViews.length;
		LoadingDialog.show(this);
		ApiRequests.getHuiJournalInfo(this, getIntent().getStringExtra("contentId"),
				new JournalInfoCallback(this));
	}

	/**
	 * Deals the journal list out over the columns in turn: item i goes to column i % count.
	 */
	final void fillColumns(LinearLayout[] columns, int count) {
		// count must be at least 1 and no more than columns.length. With count 0 and a non-empty
		// list, i % count throws ArithmeticException. For example, 5 items over 2 columns put 0, 2
		// and 4 on the left and 1 and 3 on the right.
		for (int i = 0; i < count; i++) {
			columns[i].removeAllViews();
		}
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < journalList.size(); i++) {
			View item = inflater.inflate(R.layout.huijoumal_item, columns[i % count], false);
			((TextView) item.findViewById(R.id.tv_title)).setText(journalList.get(i).getTitle());
			// The listener keeps the index i so a press maps back to journalList.get(i).
			item.setOnTouchListener(new JournalTouchListener(this, i));
			columns[i % count].addView(item);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}
}
