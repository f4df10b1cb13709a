/*
 * Reads the SIM subscriber ID through TelephonyManager and logs it.
 */
package com.welveto.utils.common;

import android.content.Context;
import android.telephony.TelephonyManager;

public class CommonUtils {
    private static final String TAG = CommonUtils.class.getSimpleName();

    public static String getIMSI(Context context) {
        // Any exception, such as a SecurityException without phone-state permission, makes the
        // method return this initial value.
        String imsi = "";
        try {
            imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            LogUtils.i("devuser imsi", imsi);
            return imsi;
        } catch (Exception e) {
            return imsi;
        }
    }
}
