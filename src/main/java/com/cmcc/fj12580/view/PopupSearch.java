/*
 * Shows a full-width search bar as a focusable drop-down popup whose height comes from a dimension
 * resource. The caller's click listener is attached to the search button, and this object
 * registers itself as the edit field's search listener. showView empties any earlier text before
 * showing, so each opening starts blank. The public clearEditText field gives callers direct
 * access to the entered query.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.view.ClearEditText.OnSearchListener;

public class PopupSearch implements OnSearchListener {

    // 弹出框
    private PopupWindow popupWindow;

    private Context context;
    public ClearEditText clearEditText;
    private TextView bb_search;

    public PopupSearch(Context context, OnClickListener onClickListener) {
        this.context = context;
        // 初始化弹框视图布局
        View popView = LayoutInflater.from(context).inflate(R.layout.search_layout, null);
        
        clearEditText = (ClearEditText)popView.findViewById(R.id.etHintContent);
        bb_search = (TextView) popView.findViewById(R.id.bb_search);
        // This object is registered, so the edit field reports search events to isSearch below.
        clearEditText.setOnSearchListener(this);
        bb_search.setOnClickListener(onClickListener);
        
        // 第一个参数放入弹出框布局对象，第二个参数确定弹出框宽度，第三个参数确定弹出框高度，第四个参数确定弹出框是否可获得焦点
        popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,context.getResources().getDimensionPixelSize(R.dimen.search_height), true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 可以获得焦点
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            
            @Override
            public void onDismiss() {
                
            }
        });
    }

    public void showView(View sortView) {
        // Cleared on each show, so text typed before the last dismiss is not kept.
        clearEditText.setText("");
        // With no offsets, the bar opens directly below the anchor view.
        popupWindow.showAsDropDown(sortView);
    }

    public void showDismiss() {
        popupWindow.dismiss();
    }

    
    @Override
    public void isSearch(boolean isBoo) {
    }
    
}
