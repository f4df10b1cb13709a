/*
 * Demo click handler that launches UmpLoadingActivity for a result, passing the phone number,
 * amount and province code typed into its three fields.
 */
package com.dallanex.mcharge;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dallanex.mcharge.test.MobileChargeDemoActivity;

/**
 * 充值监听器
 */
public class ToLoadingClickListener implements View.OnClickListener {
    /** Activity对象 */
    final MobileChargeDemoActivity activity;

    /** 号码输入框 */
    final EditText phoneInput;

    /** 金额输入框 */
    final EditText amountInput;

    /** 省份代码输入框 */
    final EditText provinceInput;

    /**
     * 构造充值监听器
     * 
     * @param activity Activity实例
     * @param input 号码输入框
     * @param amountInput 金额输入框
     * @param provincecodeInput 省份代码输入框
     */
    public ToLoadingClickListener(MobileChargeDemoActivity activity, EditText input, EditText amountInput,EditText provincecodeInput) {
        super();
        this.activity = activity;
        phoneInput = input;
        this.amountInput = amountInput;
        this.provinceInput = provincecodeInput;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, UmpLoadingActivity.class);
        // Each value is the field's raw text at click time; the amount is sent as a string, not
        // parsed or checked.
        intent.putExtra("phoneNum", phoneInput.getText().toString());
        intent.putExtra("amount", amountInput.getText().toString());
        intent.putExtra("provinceCode", provinceInput.getText().toString());
        // Request code 0 identifies this launch when the result returns to the demo activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 0);
    }
}
