/*
 * A dialog with a list and a close button, built from R.layout.dialog_list in the constructor.
 * intDialogType fills in the title, adapter and item listener. show(activity, flag) displays the
 * dialog, stores a caller-defined flag and resizes the window to 95% of the screen width.
 * setDialogSize can also set the height as a fraction of the screen.
 */
package com.cmcc.fj12580.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cmcc.fj12580.R;

public class ListDialog extends Dialog implements View.OnClickListener
{
	private Button btnClose;
	private ListView lv_type;
	/**
	 * Static, so one value is shared by every instance.
	 */
	public static boolean isShow = true;
	/**
	 * Stored by show and setFlag and read back through getFlag; nothing else in this class reads
	 * it.
	 */
	private int flag;
	public ListDialog(Context context)
	{
		super(context, R.style.dialog);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.dialog_list);
		// These lookups need setContentView to have run first, or findViewById returns null.
		lv_type = (ListView) findViewById(R.id.lv_type);
		btnClose = (Button) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(this);
	}
	/**
	 * 这里放置二次封装的布局代码
	 * 
	 * @param tile
	 * @param adapter
	 * @param itemListener
	 */
	public void intDialogType(String tile, ListAdapter adapter, AdapterView.OnItemClickListener itemListener)
	{
		setTitle(tile);
		lv_type.setAdapter(adapter);
		lv_type.setOnItemClickListener(itemListener);
	}
	
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btnClose:
			dismiss();
			break;
		default:
			break;
		}
	}
	/**
	 * 设置dialog的高度和宽度 达到设置dialog的属性，自适应不同屏幕大小
	 */
	public void show(Activity activity,int flag)
	{
		this.flag = flag;
		super.show();
		// Runs after super.show(); passing 0 leaves the height as the layout sets it.
		setDialogSize(activity, 0);

	}

	/**
	 * 设置dialog显示的属性
	 * 
	 * @param activity
	 * @param percent
	 */
	public void setDialogSize(Activity activity, double percent)
	{
		Window dialogWindow = getWindow();
		DisplayMetrics d = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// A percent of 0 leaves the height as it is. For example, 0.6 on a screen 1920 px tall
		// gives 1152 px.
		if (percent != 0)
		{
			p.height = (int) (d.heightPixels * percent);
		}
		// For example, a screen 1080 px wide gives a dialog 1026 px wide.
		p.width = (int) (d.widthPixels * 0.95); // 宽度设置为屏幕的0.95
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setAttributes(p);

	}
}
