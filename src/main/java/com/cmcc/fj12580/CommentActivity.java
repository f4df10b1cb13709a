/*
 * Collects a text review and a star rating for a product and order named in the Intent extras, and
 * submits them through ApiRequests.submitComment. A loading dialog is shown while the callback
 * object handles the result. Empty text is rejected with a toast before any request is made.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;

public class CommentActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private RatingBar ratingBar;
	private Button submitButton;

	private String content;
	private int rating;
	private String orderNo;
	private int reqType;
	private String areaId;
	EditText contentInput;
	private String productId = "";
	private String productName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.give_feedback_activity);
		// Missing string extras replace the "" defaults with null; reqType is -1 when absent.
		if (getIntent() != null) {
			productName = getIntent().getStringExtra("productName");
			productId = getIntent().getStringExtra("productId");
			orderNo = getIntent().getStringExtra("orderNo");
			reqType = getIntent().getIntExtra("reqType", -1);
			areaId = getIntent().getStringExtra("areaId");
		}
		initTitleBar();
		initViews();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_comment));
	}

	private void initViews() {
		contentInput = (EditText) findViewById(R.id.et_suggestion);
		ratingBar = (RatingBar) findViewById(R.id.room_ratingbar);
		submitButton = (Button) findViewById(R.id.submit_suggestion);
		// backButton is assigned in initTitleBar, which must therefore run before initViews.
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.submit_suggestion:
			content = contentInput.getText().toString();
			// The cast truncates half stars: a rating of 3.5 is sent as 3.
			rating = (int) ratingBar.getRating();
			submitComment();
			break;
		}
	}

	private void submitComment() {
		// Only the exact empty string is rejected; text made only of spaces is submitted.
		if (this.content.equals("")) {
			Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_LONG).show();
		} else {
			String phone = PreferenceStore
					.getInstance(this)
					.getString("mobileNumber");
			String userName = PreferenceStore
					.getInstance(this).getString("name");
			LoadingDialog.show(this);
			// The same integer rating is sent once as a string and three more times as an int,
			// with a fixed 0 as the fifth argument.
			ApiRequests.submitComment(this, Global
					.getInstance().getUserId(), productId, orderNo, 0, phone, userName,
					productName, areaId, content, String.valueOf(rating),
					rating, rating, rating, reqType, new CommentSubmitCallback(
							this));
		}
	}
}
