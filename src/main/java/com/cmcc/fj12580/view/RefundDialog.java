/*
 * Shows a campaign dialog only a limited number of times, tracked through a stored time string and
 * a counter. The constructor loads the saved count and time and formats the current time. show
 * proceeds only when the static isShow flag is true and either nothing was saved yet, or the saved
 * string equals the current one with a count below 3. Each showing and each cancel increment the
 * count and save the current time string.
 */
package com.cmcc.fj12580.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.cmcc.common.util.DateFormatter;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.R;

import java.util.Date;

public class RefundDialog extends Dialog implements View.OnClickListener {
	private Context context;

	private final String ACTION_TIME_KEY = "ActionTime";
	private final String ACTION_COUNT_KEY = "ActionCount";
	private String oldTime;
	private String newTime;
	public static boolean isShow = true;
	private int count;

	public RefundDialog(Context context) {
		super(context, R.style.activiyDialog);
		// Taps outside do not cancel, so the cancel listener runs only on the back key or an
		// explicit cancel call.
		setCanceledOnTouchOutside(false);
		this.context = context;
		setContentView(R.layout.campaign_dialog);
		initView();
		setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				saveRefundCancel();

			}
		});
		// Must run here so that oldTime, newTime and count are set before show compares them.
		getDealInit();
	}

	private void initView() {
		findViewById(R.id.iv_movable).setOnClickListener(this);
		findViewById(R.id.iv_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_movable:
			// dismiss, unlike cancel, does not run the cancel listener, so closing with either
			// image adds nothing to the count.
			dismiss();
			break;
		case R.id.iv_close:
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void show() {
		if (isShow) {

			// Example: with a matching time string and a count of 2, the dialog shows and saves 3;
			// a later instance with 3 does not show.
			if (oldTime.equals("") || (oldTime.equals(newTime) && count < 3)) {
				saveRefundCancel();
				super.show();
			}
		}
	}

	private void saveRefundCancel() {
		PreferenceStore store = PreferenceStore.getInstance(context);
		// The pre-increment also updates the field, so a cancel after a show in the same instance
		// saves one more; for example, 1 becomes 2.
		int num = ++count;
		store.putInt(ACTION_COUNT_KEY, num);
		store.putString(ACTION_TIME_KEY, newTime);
	}

	private void getDealInit() {
		newTime = DateFormatter.format(new Date().getTime());
		PreferenceStore store = PreferenceStore.getInstance(context);
		count = store.getInt(ACTION_COUNT_KEY);
		oldTime = store.getString(ACTION_TIME_KEY, "");
	}

}
