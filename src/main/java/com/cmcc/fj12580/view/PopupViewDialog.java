/*
 * Builds a centred popup that has a title, a container for caller-supplied content and one or two
 * buttons, sized to three quarters of the screen width. Subclasses must implement
 * onBtnReghtListener. Both buttons share one click listener that is given this object, and a
 * separate dismiss listener also receives it. showPop dims the activity window to half opacity and
 * then shows the popup. oneButton hides the left button and its divider, and twoButton restores
 * them.
 */
package com.cmcc.fj12580.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.statistics.OnMListener;

public abstract class PopupViewDialog {

    PopupWindow popupWindow;

    private Button btnReght;
    private Button btnLeft;
    private TextView title;
    private Activity context;
    private LinearLayout layoutView;
    OnMListener cancelListener;
    private View viewLine;
    public PopupViewDialog(Activity context) {
        this.context = context;
        // 初始化弹框视图布局
        View popView = LayoutInflater.from(context).inflate(R.layout.popup_view_dialog, null);
        layoutView = (LinearLayout) popView.findViewById(R.id.layoutView);
        title = (TextView) popView.findViewById(R.id.title);
        btnLeft = (Button) popView.findViewById(R.id.btnLeft);
        btnReght = (Button) popView.findViewById(R.id.btnReght);
        viewLine = popView.findViewById(R.id.view_line);
        
        // mOnClickListener is declared further down, but as a field initializer it is assigned
        // before this constructor body runs, so it is not null here.
        btnLeft.setOnClickListener(mOnClickListener);
        btnReght.setOnClickListener(mOnClickListener);

        // 第一个参数放入弹出框布局对象，第二个参数确定弹出框宽度，第三个参数确定弹出框高度，第四个参数确定弹出框是否可获得焦点
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's current size in pixels, which sets the popup width
        // below.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        // Integer arithmetic: a 1080-pixel-wide display gives 1080*3/4 = 810 pixels, and a
        // 1081-pixel display also gives 810 because the division truncates.
        popupWindow = new PopupWindow(popView, (dm.widthPixels *3/4), LayoutParams.WRAP_CONTENT, true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 可以获得焦点
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupViewDialogDismissListener(this));
    }
    
    public void setChildView(View view){
        // Each call appends another child and nothing here removes earlier ones, so calling it
        // twice shows both views.
        layoutView.addView(view);
    }
    
    private OnClickListener mOnClickListener = new PopupViewDialogClickListener(this);
    public abstract void onBtnReghtListener();

    /**
     * Writes alpha into the activity window's attributes and reapplies them; showPop passes 0.5 to
     * dim everything behind the popup.
     */
    final void shadowWindow(float alpha) {
        LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * popupwindow.showAtLocation 点击空白区域可以消失
     */
    public void showPop(View parant) {
        shadowWindow(0.5f);
        popupWindow.showAtLocation(parant, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
    
    /**
     * The divider is hidden together with the left button so the lone right button is not shown
     * beside a stray line.
     */
    public void oneButton(){        
        viewLine.setVisibility(View.GONE);
        btnLeft.setVisibility(View.GONE);
    }
    
    public void twoButton(){
        viewLine.setVisibility(View.VISIBLE);
        btnLeft.setVisibility(View.VISIBLE);
    }
    
    public void setTitle(String str){
        title.setText(str);
    }
    /**
     * Sets the same text as setTitle but also makes it bold and centred; neither setTitle overload
     * resets these, so the style carries over to later titles.
     */
    public void setTitleCenter(String str){
        title.setText(str);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
    }
    
    /**
     * The int is a string resource id, not a number to display.
     */
    public void setTitle(int str){
        title.setText(str);
    }
    
    public void setBtnReghtText(String str){
        btnReght.setText(str);
    }

    public void setBtnReghtText(int str){
        btnReght.setText(str);
    }
    public Button getLeftButton(){
        return btnLeft;
    }
    
    public View getViewLine(){
        return viewLine;
    }
    
    public OnMListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(OnMListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
