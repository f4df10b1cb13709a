/*
 * Demo click handler that opens MobileChargeActivity with the phone number and province code typed
 * into the two fields given to the constructor.
 */
package com.dallanex.mcharge;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dallanex.mcharge.test.MobileChargeDemoActivity;

/**
 * 充值监听器
 */
public class ToChargeClickListener implements View.OnClickListener {
    /** Activity对象 */
    final MobileChargeDemoActivity activity;

    /** 号码输入框 */
    final EditText phoneInput;

    /** 省份代码输入框 */
    final EditText provinceInput;

    /**
     * 构造充值监听器
     *
     * @param activity Activity实例
     * @param input 号码输入框
     * @param provinceCodeInput 省份代码输入框
     */
    public ToChargeClickListener(MobileChargeDemoActivity activity, EditText input, EditText provinceCodeInput) {
        super();
        this.activity = activity;
        phoneInput = input;
        provinceInput = provinceCodeInput;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, MobileChargeActivity.class);
        // Field text is read at click time and passed as is, without trimming or validation, under
        // the extras phoneNum and provinceCode.
        intent.putExtra("phoneNum",
                phoneInput.getText().toString());
        intent.putExtra("provinceCode", provinceInput.getText().toString());
        activity.startActivity(intent);
    }
}
