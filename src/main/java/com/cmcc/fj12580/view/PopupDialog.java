/*
 * A centered modal dialog made from a PopupWindow two thirds of the screen wide. It has a title,
 * two content lines, and one or two buttons. showPop dims the whole activity window to half
 * opacity before showing. Button clicks go to a helper listener given this dialog, and subclasses
 * supply the right-button action. The dismiss listener is also given this dialog and can reach
 * shadowWindow.
 */
package com.cmcc.fj12580.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.statistics.OnMListener;

@SuppressWarnings("deprecation")
public abstract class PopupDialog {
	private TextView title;
	private TextView content1;
	private TextView content2;
	private Button btnLeft;
	private Button btnReght;
	private View viewLine;
	private Activity context;
	PopupWindow popupWindow;
	OnMListener cancelListener;

	public PopupDialog(Activity context) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.popup_dialog, null);
		title = (TextView) view.findViewById(R.id.title);
		content1 = (TextView) view.findViewById(R.id.content1);
		content2 = (TextView) view.findViewById(R.id.content2);
		btnLeft = (Button) view.findViewById(R.id.btnLeft);
		btnReght = (Button) view.findViewById(R.id.btnReght);
		viewLine = view.findViewById(R.id.view_line);
		// mOnClickListener is declared further down, but field initializers run in textual order
		// before the constructor body, so it is already set here.
		btnLeft.setOnClickListener(mOnClickListener);
		btnReght.setOnClickListener(mOnClickListener);
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, a 1080 px wide screen gives a 720 px wide dialog. The height follows the
		// content.
		popupWindow = new PopupWindow(view, dm.widthPixels * 2 / 3, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);//设置PopupWindow可获得焦点
		popupWindow.setOnDismissListener(new PopupDialogDismissListener(this));

	}

	/**
	 * Sets the alpha of the activity's whole window. 0.5 dims everything behind the dialog, and 1
	 * is fully opaque.
	 */
	final void shadowWindow(float alpha) {
		WindowManager.LayoutParams params = context.getWindow().getAttributes();
		params.alpha = alpha;
		context.getWindow().setAttributes(params);

	}

	private View.OnClickListener mOnClickListener = new PopupDialogClickListener(this);
			
	public abstract void onBtnReghtListener();
	/** 计算并显示自己popup */
	public void showPop(View v) {
		shadowWindow(0.5f);
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}
	
	/** 隐藏菜单事件（出栈） */
	public void dismiss() {
		popupWindow.dismiss();
	}

	/**
	 * Hides the left button and its divider, so only the right button shows. twoButton brings both
	 * back.
	 */
	public void oneButton() {
		viewLine.setVisibility(View.GONE);
		btnLeft.setVisibility(View.GONE);
	}
	
	public void twoButton() {
		viewLine.setVisibility(View.VISIBLE);
		btnLeft.setVisibility(View.VISIBLE);
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}
	/**
	 * Makes the title bold and centered. Plain setTitle changes only the text, so this style stays
	 * on later calls.
	 */
	public void setTitleCenter(String title) {
		this.title.setText(title);
		this.title.setTypeface(Typeface.DEFAULT_BOLD);
		this.title.setGravity(Gravity.CENTER);
	}
	
	/**
	 * The int is a string resource id, which the TextView looks up.
	 */
	public void setTitle(int title) {
		this.title.setText(title);
	}

	/**
	 * Shows the first content line, so it appears only once text is set. setContent2 sets text but
	 * leaves visibility as it is.
	 */
	public void setContent1(int content) {
		content1.setVisibility(View.VISIBLE);
		this.content1.setText(content);
	}

	public void setContent1(String content) {
		content1.setVisibility(View.VISIBLE);
		this.content1.setText(content);
	}

	public void setContent2(String content2) {
		this.content2.setText(content2);
	}

	public void setBtnReghtText(String btnReght) {
		this.btnReght.setText(btnReght);
	}
	
	/**
	 * The int is a string resource id.
	 */
	public void setBtnReghtText(int btnReght) {
		this.btnReght.setText(btnReght);
	}
	
	public Button getLeftButton(){
		return btnLeft;
	}
	
	public View getViewLine() {
		return viewLine;
	}

	public TextView getContent1(){
		return content1;
	}
	
	public TextView getContent2(){
		return content2;
	}

	public OnMListener getCancelListener() {
		return cancelListener;
	}

	/**
	 * The helper listener classes in this package read this field directly.
	 */
	public void setCancelListener(OnMListener cancelListener) {
		this.cancelListener = cancelListener;
	}
}
