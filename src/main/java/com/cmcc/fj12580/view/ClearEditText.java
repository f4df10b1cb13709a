/*
 * Provides a single-line text field whose right compound drawable serves as a clear icon, shown
 * only while the field is focused and holds text. The field listens to its own focus and text
 * changes: gaining focus on an empty field inserts a placeholder space so the icon appears, losing
 * focus removes that lone space, and each text change while focused toggles the icon and reports
 * to an OnSearchListener. Tapping the icon area resets the text to one space, and a short
 * horizontal shake animation is also available.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.cmcc.fj12580.R;

/**
 * 带清空按钮的EditText
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener{

    /**
     * The drawable from the layout's right slot, or a default; it is kept while hidden so
     * setClearIconVisible can put it back.
     */
    private Drawable mClearDrawable;
    private OnSearchListener searchListener;
    /**
     * Mirrors the last focus state, so text set while unfocused leaves the icon and the search
     * listener untouched.
     */
    private boolean hasFoucs;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs){
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init();
    }

    /** 单行，添加一个清空图标的删除按钮，添加光标变化监听事件 */
    private void init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片；
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null){
            mClearDrawable = getResources().getDrawable(R.drawable.search_clean_btn);
        }
        // Bounds are needed because setClearIconVisible uses setCompoundDrawables, which draws
        // each drawable at its own bounds instead of computing them.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        this.setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        this.addTextChangedListener(this);
        setSingleLine(true);
    }

    /**
     * 当我们按下的位置在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 -
     * 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
     *
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The icon occupies the right slot only while visible, so taps there are ignored when
            // it is hidden.
            if (getCompoundDrawables()[2] != null) {
                // Horizontally, the hit area runs from where the right padding plus drawable begin
                // to where the plain right padding begins.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // 点击清除图标时将内容重置为一个空格
                    this.setText(" ");
                }
            }
        }
        // Every event, including an icon tap, still goes to the normal EditText handling.
        return super.onTouchEvent(event);
    }

    /** 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏 */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            if (getText().length() == 0){
                // 填上一个空格后,getText().length()==1，清除图标才会显示
                this.setText(" ");
            }
            setClearIconVisible(getText().length() > 0);
        } else {
            // Losing focus removes the placeholder space; typed text is kept.
            if (" ".equals(getText().toString())) {
                this.setText("");
            }
            setClearIconVisible(false);
        }
    }

    /** 设置清除图标的显示与隐藏 */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    private void hasShowSearchButton(boolean flag){
        // Called without a null check, so setOnSearchListener must be called before text changes
        // while the field is focused.
        searchListener.isSearch(flag);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     *
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence,
     * int, int, int)
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFoucs){
            // With the placeholder space the length is 1, so both the icon and the search state
            // count as shown.
            setClearIconVisible(s.length() > 0);
            hasShowSearchButton(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** 设置晃动动画 */
    public void setShakeAnimation(){
        // Uses shakeAnimation with 5 cycles.
        this.setAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画
     * @param counts 1秒钟晃动多少下
     * @return
     */
    public Animation shakeAnimation(int counts){
        // Swings horizontally by up to 10 pixels; CycleInterpolator repeats the swing counts times
        // within the 1000 ms duration, so counts 5 gives 200 ms per cycle.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public interface OnSearchListener{
        /**
         * Receives true while the focused field has text and false once it is emptied.
         */
        void isSearch(boolean flag);
    }

    public void setOnSearchListener(OnSearchListener searchListener){
        this.searchListener = searchListener;
    }
}
