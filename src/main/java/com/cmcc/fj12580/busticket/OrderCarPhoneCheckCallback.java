package com.cmcc.fj12580.busticket;

import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.util.ResultCallback;
import com.cmcc.fj12580.busticket.util.PhoneUtil;

/**
 * Handles the reply to a phone-number verification and stores the number on success.
 */
class OrderCarPhoneCheckCallback implements ResultCallback {
    final OrderCarActivity activity;
    private final String phoneNumber;

    OrderCarPhoneCheckCallback(OrderCarActivity orderCarActivity, String phoneNumber) {
        super();
        activity = orderCarActivity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(Object result) {
        LoadingDialog.dismiss();
        String response = (String) result;
        boolean hasSeparator = response.contains("|");
        if (hasSeparator) {
            // The reply is split on "|"; the fourth field carries the status code.
            String[] parts = response.split("[|]");
            if ((parts != null) && (parts.length != 0)) {
                // Only "0000" in that field counts as success; any other value reports an invalid
                // number.
                if ((parts.length > 3) && "0000".equals(parts[3])) {
                    SharedPreferences preferences = activity.getSharedPreferences("userPhoneNum", 0);
                    // The new number is saved and isAuth reset to false.
                    preferences.edit().putString("userPhoneNum", phoneNumber).putBoolean("isAuth", false).commit();
                    String simSerialNumber = ((TelephonyManager) activity.getSystemService("phone")).getSimSerialNumber();
                    // Registration runs only when no "imei" value was stored before, so it happens
                    // once per install.
                    if (preferences.getString("imei", null) == null) {
                        PhoneUtil.register(activity, phoneNumber, null);
                    }

                    // The SIM serial is stored under the "imei" key, and that marks registration
                    // as done.
                    preferences.edit().putString("imei", simSerialNumber).commit();
                    activity.phoneNumView.setText(phoneNumber);
                    ToastUtil.showCentered(activity, "手机号码更换成功");
                    return;
                }

                ToastUtil.showCentered(activity, "输入的手机号码不正确哦！请重新输入");
                return;
            }

            // Replies without a separator are ignored; this toast is shown only for an empty
            // split.
            ToastUtil.showCentered(activity, "验证手机号码超时,请重新验证！");
        }
    }

    @Override
    public void onFailure(String error) {
        LoadingDialog.dismiss();
    }
}
