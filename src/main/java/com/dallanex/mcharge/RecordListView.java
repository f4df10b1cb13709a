package com.dallanex.mcharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * 充值记录页：记录列表（最新的在前），"编辑"切换到可删除单条的状态，编辑状态下可清空全部记录
 */
public class RecordListView extends ViewFactory implements View.OnClickListener {
	Context context;
	RecordListAdapter adapter;
	/** 清空记录按钮所在的栏，仅编辑状态且有记录时显示 */
	View emptyView;
	private ListView listView;
	private Button editButton;
	/**
	 * Holds ChargeListItem entries in the order that queryRecords returns them.
	 */
	private ArrayList records = new ArrayList();
	private boolean editing = false;

	public RecordListView(Context context) {
		super(context);
		this.context = context;
	}

	public View buildView() {
		Button backButton = createButton(context, "btn_back_on", "btn_back_off", "返回", 24);
		editButton = createButton(context, "btn_on", "btn_off", "编辑", 25);
		backButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		LinearLayout page = createTitleBar(context, "充值记录", backButton, editButton);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundResource(ResourceUtil.getDrawableId(context, "ump_background"));
		content.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		listView = new ListView(context);
		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-1, 0);
		listParams.weight = 1;
		listView.setLayoutParams(listParams);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDivider(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, "line_h")));
		content.addView(listView);
		LinearLayout footer = new LinearLayout(context);
		footer.setGravity(android.view.Gravity.CENTER);
		footer.setPadding(0, marginMedium, 0, marginMedium);
		footer.addView(createButton(context, "ump_bt_on", "ump_bt_off", "清空记录", 26));
		footer.findViewById(26).setOnClickListener(this);
		footer.setVisibility(View.GONE);
		emptyView = footer;
		content.addView(footer);
		page.addView(content);
		// Records are loaded before showList, so the first render already knows whether to hide
		// the list.
		reload();
		showList();
		return page;
	}

	/** 从数据库重新读出全部记录 */
	void reload() {
		records.clear();
		Cursor cursor = ChargeRecordDatabase.getInstance(context).queryRecords();
		while (cursor.moveToNext()) {
			records.add(new ChargeListItem(cursor.getString(cursor.getColumnIndex("id")),
					cursor.getString(cursor.getColumnIndex("changeorpay")),
					cursor.getString(cursor.getColumnIndex("phonenumber")),
					cursor.getString(cursor.getColumnIndex("amount")),
					cursor.getString(cursor.getColumnIndex("result")),
					cursor.getString(cursor.getColumnIndex("recordtime"))));
		}
		// The cursor is closed once read; the items keep only plain strings.
		cursor.close();
	}

	private void showList() {
		// The adapter takes editing at construction, so every toggle builds a new one.
		adapter = new RecordListAdapter(records, editing, context, listView);
		listView.setAdapter(adapter);
		// An empty list is hidden instead of being shown blank.
		listView.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
		emptyView.setVisibility(editing && !records.isEmpty() ? View.VISIBLE : View.GONE);
		editButton.setText(editing ? "完成" : "编辑");
	}

	@Override
	public void onClick(View v) {
		// 24 is back and 25 toggles editing; any other id, which here can only be 26, asks for
		// confirmation before clearing.
		switch (v.getId()) {
		case 24:
			((Activity) context).finish();
			break;
		case 25:
			editing = !editing;
			showList();
			break;
		default:
			new AlertDialog.Builder(context).setTitle("提示").setMessage("确定清空全部充值记录？")
					.setPositiveButton("确定", new ClearAndRefreshListener(this))
					.setNegativeButton("取消", new DialogDismissClickListener3(this)).show();
			break;
		}
	}
}
