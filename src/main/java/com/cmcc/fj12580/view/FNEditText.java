/*
 * An EditText that, through attachedHint, links itself to another view: it installs a click
 * listener on that view and a focus listener and a text watcher on itself, each built around the
 * pair. setSelection is a static helper that moves the caret of any EditText to the end of its
 * text.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * 定义有提示内容的EditText
 * 
 * 
 */
public class FNEditText extends EditText {
	public FNEditText(Context context) {
		super(context);
	}

	public FNEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FNEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void attachedHint(View editText) {
		// A null view leaves all three listeners uninstalled.
		if (editText != null) {
			editText.setOnClickListener(new FNEditTextClickListener(this));
			setOnFocusChangeListener(editText);
			addTextChangedListener(editText);
		}
	}

	private void addTextChangedListener(View editText) {
		super.addTextChangedListener(new FNEditTextWatcher(this, editText));
	}

	/**
	 * 主要接口对象（EditText）保持原有的接口功能
	 */
	private void setOnFocusChangeListener(View editText) {
		super.setOnFocusChangeListener(new FNEditTextFocusListener(this, editText));
	}

	public static void setSelection(View v) {
		// The cast throws ClassCastException when v is not an EditText.
		EditText editText = (EditText) v;
		Editable ea = editText.getText();
		// Putting both ends of the selection at the text length places the caret after the last
		// character, with nothing highlighted.
		Selection.setSelection(ea, ea.length());
	}

}
