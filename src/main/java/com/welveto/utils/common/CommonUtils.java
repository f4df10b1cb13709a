package com.welveto.utils.common;

import android.content.Context;
import android.telephony.TelephonyManager;

public class CommonUtils {
    private static final String TAG = CommonUtils.class.getSimpleName();

    public static String getIMSI(Context context) {
        String str = "";
        // Any failure, such as a missing permission, yields the empty string. getSubscriberId
        // itself may return null.
        try {
            str = ((TelephonyManager) context.getSystemService("phone")).getSubscriberId();
            LogUtils.i("devuser imsi", str);
            return str;
        } catch (Exception e) {
            return str;
        }
    }
}
