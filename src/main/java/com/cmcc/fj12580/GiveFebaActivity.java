package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;

/**
 * 意见反馈: a rating and a comment on the app, sent with submitScore.
 */
public class GiveFebaActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private RatingBar ratingBar;
	EditText commentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.give_feedback_activity);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_feedback));
		commentEdit = (EditText) findViewById(R.id.et_suggestion);
		ratingBar = (RatingBar) findViewById(R.id.room_ratingbar);
		// The focus listener gets this activity so it can reach commentEdit.
		commentEdit.setOnFocusChangeListener(new GiveFebaFocusListener(this));
		backButton.setOnClickListener(this);
		findViewById(R.id.submit_suggestion).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.submit_suggestion:
			String content = commentEdit.getText().toString();
			// Only an empty comment is refused; whitespace alone is accepted.
			if (content.equals("")) {
				Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_LONG).show();
			} else {
				LoadingDialog.show(this);
				// The rating is truncated to a whole number, so 3.5 stars sends "3".
				ApiRequests.submitScore(this, Global.getInstance().getUserId(),
						PreferenceStore.getInstance(this).getString("name"), content,
						String.valueOf((int) ratingBar.getRating()), new GiveFebaCallback(this));
			}
			break;
		}
	}
}
