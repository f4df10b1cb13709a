/*
 * Builds a themed dialog from one layout whose optional parts (title, message, check box, edit
 * box, icon, middle and right buttons, extra content) stay hidden until a setter first looks them
 * up, reveals them and caches the view in a field. Setters return the dialog so calls can be
 * chained, and getters for those parts return null until the matching setter has run. Button
 * clicks go through onClick to one ButtonCallback, after which the dialog is cancelled unless
 * keepShowing is set. The helper listener classes can replace a button's handler with one that
 * always dismisses.
 */
package com.cmcc.fj12580.flow.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.fj12580.R;

import java.util.Timer;

/**
 * 通用对话框
 * 
 * setXXX()方法返回自身，便于链式调用
 * createXXX()方法返回Android原生的对象
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

	private TextView titleView;
	private TextView messageView;
	private Button leftButton;
	private Button middleButton;
	private Button rightButton;
	private CheckBox checkBox;
	private Window window;
	private LinearLayout netWarnLayout;
	private ImageView iconView;
	private EditText dialogEdit;
	private TextView inputLabel;
	private TextView hintView;

	private ListView listView;

    public static final int RIGHT_BUTTON_ID = R.id.btn_DlogRight;
    public static final int LEFT_BUTTON_ID = R.id.btn_DlogLeft;
    public static final int MIDDLE_BUTTON_ID = R.id.btn_DlogMiddle;

	private ProgressBar progressBar;
	private TextView warnView;
	private LinearLayout extraLayout;

	private Context context;
	private ButtonCallback callback;

	private View bodyView;

	public int flag;
	public int type;
	private boolean keepShowing = false;// 是否按下按钮后依旧显示
	View rightLayout;
	/**
	 * Written by DecimalLimitWatcher before each edit of countEdit and put back when the edit
	 * breaks the input limits.
	 */
	String lastText = ""; //文本改变前的文本

	//设置宽度
	public CommonDialog(Activity activity) {
		super(activity, R.style.zzCustomDialog);
		context = activity;
		
		// The content view must be set before any lookup, because every lazy findViewById in the
		// setters searches this layout.
		setContentView(R.layout.dialog_common);
		window = getWindow();
		// Height ratio 0 keeps the window's current height, and width ratio 1 makes the dialog as
		// wide as the screen, e.g. 1080 px on a 1080-px-wide display.
		applyWindowSize( 0, 1);
		// Looks up the left button, registers this dialog as its listener and leaves its label
		// empty; setButtonCallback and setRightButtonText rely on leftButton being non-null from
		// here on.
		this.setLeftButtonText(null);
		this.setCanceledOnTouchOutside(true);
		// The close button dismisses without calling the callback, see onClick.
		findViewById(R.id.iBtn_Close).setOnClickListener(this);
	}

	/**
	 * 创建对话框并设置按钮回调
	 */
	public CommonDialog(Activity activity, ButtonCallback callback) {
		this(activity);
		setButtonCallback(callback);
	}

	/**
	 * 点击其中一个按钮后是否依旧显示
	 * @param keepShowing
	 */
	public void setKeepShowing(boolean keepShowing) {
		this.keepShowing = keepShowing;
	}
	
	/** 对应对话框的布局文件上方的单选框的显示内容 */
	public CommonDialog setCheckText(String text) {
		// The first call looks up and shows the check box; later calls only change its text, and
		// getCheckBox returns null until then.
		if(checkBox == null) {
			checkBox = (CheckBox) window.findViewById(R.id.cb_Dlog);
			checkBox.setVisibility(android.view.View.VISIBLE);
		}
		checkBox.setText(text);
		return this;
	}
	
	public CommonDialog setCheckText(int textId) {
		setCheckText(context.getString(textId));
		return this;
	}
	
	public CheckBox getCheckBox() {
		return checkBox;
	}

	/**
	 * The context must be an Activity, otherwise the cast throws ClassCastException.
	 */
	public CommonDialog(Context context) {
		this((Activity) context);
	}
	
	/**
	 * 根据屏幕大小按比例设置窗口的高度及宽度，比例为0时不修改对应尺寸
	 */
	public static Window applyWindowSize(Activity activity, double heightRatio, double wRatio) {
		// Resizes the activity's own window rather than a dialog's, using the same ratio rule as
		// the instance method.
		Window dialogWindow = activity.getWindow();
		
		// 现获取Android的DisplayMetrics对象
		DisplayMetrics dm = new DisplayMetrics();
		//默认情况下activity的getWindowManager()方法会获取代表手机的屏幕的WindowManager对象
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Example: widthPixels 720 and wRatio 0.85 give 612 px; the int cast drops any fraction.
		if(wRatio != 0)
			p.width = (int) (dm.widthPixels * wRatio);
		if(heightRatio != 0)
			p.height = (int) (dm.heightPixels * heightRatio);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setAttributes(p);
		return dialogWindow;
	}
	
	/**
	 * 根据屏幕大小按比例设置对话框的高度及宽度，比例为0时不修改对应尺寸
	 */
	public void applyWindowSize(double heightRatio, double wRatio) {
		DisplayMetrics dm = new DisplayMetrics();
		// Screen metrics come from the window service of the stored context.
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		d.getMetrics(dm);
		WindowManager.LayoutParams p = window.getAttributes();
		if(wRatio != 0)
			p.width = (int) (dm.widthPixels * wRatio);
		if(heightRatio != 0)
			p.height = (int) (dm.heightPixels * heightRatio);
		window.setGravity(Gravity.CENTER);
		window.setAttributes(p);
	}

    /**
     * 设置按钮回调
     * @param callback
     * @return
     */
	public CommonDialog setButtonCallback(ButtonCallback callback) {
		this.callback = callback;
		// leftButton exists from the constructor, so this registers this dialog again and undoes
		// an earlier setLeftButtonListener; middle and right buttons reach the callback through
		// onClick once their setters have created them.
		if(leftButton != null) {
			leftButton.setOnClickListener(this);
		}
		return this;
	}

	public CommonDialog setTitle(String msg) {
		if(msg != null) {
			if(titleView == null) {
				titleView = (TextView) window.findViewById(R.id.tv_DlogTitle);
			}
			titleView.setText(msg);
		}
		return this;
	}

	public CommonDialog setBodyBackground(int resId) {
		if(resId != 0) {
			if(bodyView == null) {
				bodyView = window.findViewById(R.id.layout_Boby);
			}
			bodyView.setBackgroundResource(resId);
		}
		return this;
	}

	/**
	 * 
	 * @see {@link Gravity}
	 * @param gravity
	 * @return
	 */
	public CommonDialog setTitleGravity(int gravity) {
		// Only takes effect after setTitle has looked up titleView; before that it does nothing.
		if(titleView != null)
			titleView.setGravity(gravity);
		return this;
	}

	public CommonDialog setEditHint(String hint) {
		if(dialogEdit == null) {
			dialogEdit = (EditText) window.findViewById(R.id.dialogEt);
		}
		// Each call shows the edit box, even when the hint is null.
		dialogEdit.setVisibility(android.view.View.VISIBLE);
		dialogEdit.setHint(hint);
		return this;
	}
	
	/**
	 * 显示输入框的标签
	 */
	public CommonDialog showInputLabel(){
		if(this.inputLabel==null){
			inputLabel = (TextView) window.findViewById(R.id.dialogEtText);
		}
		this.inputLabel.setVisibility(View.VISIBLE);
		return this;
	}

	public CommonDialog setEditText(String msg) {
		if(msg != null) {
			if(dialogEdit == null) {
				dialogEdit = (EditText) window.findViewById(R.id.dialogEt);
			}
			dialogEdit.setVisibility(android.view.View.VISIBLE);
			dialogEdit.setText(msg);
		}
		return this;
	}
	
	public CommonDialog setEditText(int resId) {
		setEditHint(context.getString(resId));
		return this;
	}

	public EditText getEditText() {
		return dialogEdit;
	}

	public CommonDialog setIconResource(int resId) {
		if(iconView == null) {
			iconView = (ImageView) window.findViewById(R.id.iv_IconTitle);
			// Visibility is set only on the first call; later calls only swap the background
			// image.
			iconView.setVisibility(android.view.View.VISIBLE);
		}
		iconView.setBackgroundResource(resId);
		return this;
	}

	public CommonDialog setTitleRes(int resId) {
		if(resId != 0) {
			setTitle(context.getString(resId));
		}
		return this;
	}

	public EditText countEdit;

	/** 显示 网络推荐包月  及预警的弹窗 */
	public CommonDialog showNetWarning(String string, int resId) {
		// Only the first call does anything; later calls return without changing the text or the
		// style label.
		if(netWarnLayout == null) {
			netWarnLayout = (LinearLayout) window.findViewById(R.id.dialog_net_warn_layout);

			TextView styleTextView = (TextView) window.findViewById(R.id.dialog_net_warn_style);
			countEdit = (EditText) window.findViewById(R.id.dialog_net_count);
			styleTextView.setText(resId);
			countEdit.setText(string);

			// 显示输入法
			countEdit.setFocusable(true);
			countEdit.setFocusableInTouchMode(true);
			// Selecting all lets the first keystroke replace the initial value.
			countEdit.selectAll();
			countEdit.requestFocus(View.FOCUS_BACKWARD);
			netWarnLayout.setVisibility(View.VISIBLE);
			Timer timer = new Timer();
			// The Timer runs ShowKeyboardTask on its own thread 200 ms after this call.
			timer.schedule(new ShowKeyboardTask(this), 200);
			// The watcher is added after the initial setText, so the initial value is not checked
			// against the limits.
			countEdit.addTextChangedListener(new DecimalLimitWatcher(this));
		}
		return this;
	}

	public CommonDialog setMessage(String message) {
		if(message != null) {
			if(messageView == null) {
				// The first non-null message also reveals the layout_DlogMsg container.
				window.findViewById(R.id.layout_DlogMsg).setVisibility(android.view.View.VISIBLE);
				messageView = (TextView) window.findViewById(R.id.tv_DlogMsg);
			}
			messageView.setText(message);
		}
		return this;
	}

	/**
	 * 设置message的字体大小
	 */
	public CommonDialog setMessageTextSize(int sizeSp) {
		// Both this and setMessageColor only apply once setMessage has created messageView.
		if (messageView != null) {
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
		}
		return this;
	}

	/**
	 * 设置message的字体颜色
	 */
	public CommonDialog setMessageColor(int color) {
		if (messageView != null) {
			messageView.setTextColor(color);
		}
		return this;
	}
	
	
	/**
	 * 设置Message的GRAVITY
	 * @param gravity
	 */
	public void setMessageGravity(int gravity){
		if(this.messageView!=null){
			messageView.setGravity(gravity);
		}
	}

	public CommonDialog setMessage(int resId) {
		if(resId != 0) {
			setMessage(context.getString(resId));
		}
		return this;
	}

	public CommonDialog setLeftButtonText(String msg) {

		if(leftButton == null) {
			leftButton = (Button) window.findViewById(R.id.btn_DlogLeft);
			leftButton.setOnClickListener(this);
		}
		if(leftButton != null) {
			leftButton.setText(msg);
		}
		return this;
	}

	/**
	 * 获取左按钮
	 */
	public Button getLeftButton(){
		return this.leftButton;
	}
	
	/**
	 * 同 setLeftButtonText(String msg)
	 */
	public CommonDialog setLeftButtonText2(String msg) {
		return setLeftButtonText(msg);
	}
	
	/**
	 * 为左边按钮设置监听器，同 setLeftButtonListener2
	 * @param callback
	 */
	public CommonDialog setLeftButtonListener(final ButtonCallback callback) {
	    return setLeftButtonListener2(callback);
	}
	
	/**
	 * 为左边按钮设置监听器，点击后回调并关闭对话框
	 * @param callback
	 */
	public CommonDialog setLeftButtonListener2(final ButtonCallback callback) {
		// A null callback leaves the current handler; otherwise the new handler calls the callback
		// and then dismisses, ignoring keepShowing and the callback from setButtonCallback.
		if(callback != null) {
			leftButton.setOnClickListener(new LeftButtonListener(this, callback));
		}
		return this;
	}
	
	/**
	 * 设置对右按钮的监听
	 * @param callback
	 */
	public CommonDialog setRightButtonListener(final ButtonCallback callback){
		if(callback != null){
			// rightButton exists only after setRightButtonText has run with non-null text; called
			// earlier, this throws NullPointerException.
			rightButton.setOnClickListener(new RightButtonListener(this, callback));
		}
		return this;
	}
 
	public Button getRightButton(){
		return rightButton;
	}

	/** 设置中间按钮的文字 */
	public CommonDialog setMiddleButtonText(String msg) {
		return setMiddleButtonText2(msg);
	}
	
	public CommonDialog setMiddleButtonText2(String msg) {
		if(msg != null) {
			if(middleButton == null) {
				// The first non-null text reveals the middle layout and routes clicks to onClick.
				window.findViewById(R.id.layout_BtnMiddle).setVisibility(android.view.View.VISIBLE);
				middleButton = (Button) window.findViewById(R.id.btn_DlogMiddle);
				middleButton.setOnClickListener(this);
			}
			middleButton.setText(msg);
		}
		return this;
	}

	public CommonDialog setMiddleButtonText(int resId) {
		if(resId != 0) {
			return setMiddleButtonText2(context.getString(resId));
		}
		return this;
	}
	
	public CommonDialog setMiddleButtonText2(int resId) {
		return setMiddleButtonText(resId);
	}

	public CommonDialog setRightButtonText(String msg) {
		if(msg != null) {
			if(rightButton == null) {
				// The first right-button text restyles the left button with its left-side
				// background and reveals the right layout.
				leftButton.setBackgroundResource(R.drawable.dialog_btn_left);
				rightLayout = window.findViewById(R.id.layout_BtnRight);
				rightLayout.setVisibility(android.view.View.VISIBLE);
				rightButton = (Button) window.findViewById(R.id.btn_DlogRight);
				rightButton.setOnClickListener(this);
			}
			rightButton.setText(msg);
		}
		return this;
	}

	/**
	 * 获取右按钮所在的布局
	 */
	public View getRightLayout(){
		return rightLayout;
	}

	public CommonDialog setRightButtonText2(String msg) {
		return setRightButtonText(msg);
	}

	public CommonDialog setLeftButtonText2(int resId) {
		return setLeftButtonText(resId);
	}

	public CommonDialog setRightButtonText(int resId) {
		if(resId != 0) {
			return setRightButtonText(context.getString(resId));
		}
		return this;
	}

	public CommonDialog setLeftButtonText(int resId) {
		if(resId != 0) {
			return setLeftButtonText(context.getString(resId));
		}
		return this;
	}
	
	/**
	 * 同 setRightButtonText(int resId)
	 */
	public CommonDialog setRightButtonText2(int resId) {
		return setRightButtonText(resId);
	}

	public CommonDialog setButtonTexts(int title, int msg, int left, int middle, int right) {
		// A resource id of 0 skips that part, so setButtonTexts(t, m, ok, 0, 0) leaves a single
		// left button with the label ok.
		setTitleRes(title);
		setMessage(msg);
		setLeftButtonText(left);
		setMiddleButtonText(middle);
		setRightButtonText(right);
		return this;
	}

	public static void styleListView(Context context, ListView view) {
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT; a cache color hint of 0 is transparent.
		view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		view.setFastScrollEnabled(true);
		view.setCacheColorHint(0);
		view.setSelector(android.R.color.transparent);
		view.setDivider(context.getResources().getDrawable(R.drawable.zz_dial_line));
	}

	public static ListView createListView(Context context) {
		ListView view = new ListView(context);
		styleListView(context, view);
		return view;
	}

	public ViewGroup addContentView(View view) {
		// Each call appends to layout_AddView, so added views stack in call order.
		LinearLayout layout = (LinearLayout) window.findViewById(R.id.layout_AddView);
		layout.setVisibility(android.view.View.VISIBLE);
		layout.addView(view);
		return layout;
	}

	public static EditText createEditText(Context context) {
		EditText edit = new EditText(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

		// Margins are raw pixels, not dp.
		layoutParams.setMargins(20, 5, 20, 5);
		edit.setSelectAllOnFocus(true);
		edit.setLayoutParams(layoutParams);
		return edit;
	}

	/**
	 * Null title, message, middle or right text skips that part, but a null left text clears the
	 * left button's label.
	 */
	public void setTexts(String title, String message, String leftButton, String middleButton, String rightButton) {
		setTitle(title);
		setMessage(message);
		setRightButtonText(rightButton);
		setMiddleButtonText2(middleButton);
		setLeftButtonText(leftButton);
	}

	public View inflateContentView(int resId) {
		LinearLayout layout = (LinearLayout) window.findViewById(R.id.layout_AddView);
		layout.setVisibility(android.view.View.VISIBLE);
		// Inflating with a null root drops the layout params of the resource's root element.
		View view = LayoutInflater.from(context).inflate(resId, null);
		layout.addView(view);
		return view;
	}

	/**
	 * 处理关闭按钮及左中右按钮的点击
	 */
	@Override
	public void onClick(View view) {
		// The callback runs before cancel, so it still sees the dialog and its views while
		// showing; cancel, unlike dismiss, also fires any OnCancelListener.
		switch (view.getId()) {
		case R.id.iBtn_Close: //关闭
			dismiss();
			break;
		case R.id.btn_DlogLeft: //左边按钮
			if (callback != null) {
				callback.onButtonClick(this, R.id.btn_DlogLeft);
			}
			// Skips cancel when the callback has already closed the dialog.
			if (!keepShowing && isShowing())
				cancel();
			break;
		case R.id.btn_DlogMiddle: //中间按钮
			if (callback != null) {
				callback.onButtonClick(this, R.id.btn_DlogMiddle);
			}
			if (!keepShowing && isShowing())
				cancel();
			break;
		case R.id.btn_DlogRight: //右边按钮
			if (callback != null) {
				callback.onButtonClick(this, R.id.btn_DlogRight);
			}
			if (!keepShowing && isShowing())
				cancel();
			break;
		}
	}

	public View getBodyView() {
		// The lookup is shared with setBodyBackground and cached in bodyView.
		if(bodyView == null) {
			bodyView = window.findViewById(R.id.layout_Boby);
		}
		return bodyView;
	}

	public interface DialogCallback {
		void onSuccess(int statusCode, Object jsonElement);

		void onFailure(int statusCode, Object body);
	}

	public interface ButtonCallback {
		/**
		 * 任何弹窗的按钮被点击到时回调此方法
		 * @param which 为左中右按钮id提供一定的条件判断
		 * @see R.id#btn_DlogLeft {@link R.id#btn_DlogLeft}
		 * @see R.id#btn_DlogMiddle {@link R.id#btn_DlogMiddle}
		 * @see R.id#btn_DlogRight {@link R.id#btn_DlogRight}
		 */
		void onButtonClick(CommonDialog dialog, int which);
	}

}
