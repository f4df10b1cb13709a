package com.cmcc.fj12580.busticket.statistics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.cmcc.fj12580.statistics.ToolUtil;

/**
 * 监听收件箱
 */
public class SmsInboxObserver extends ContentObserver {
    private static final String SMS_INBOX_URI = "content://sms/inbox";

    private Context context;
    private Handler handler;
    private ContentResolver resolver;

    public SmsInboxObserver(Context context, Handler handler, ContentResolver resolver) {
        super(handler);
        this.context = context;
        this.handler = handler;
        this.resolver = resolver;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        // The preferences file and the key share the name "userPhoneNum"; a missing entry reads as
        // an empty string, so trim never sees null.
        SharedPreferences sp = context.getSharedPreferences("userPhoneNum",
                Context.MODE_PRIVATE);
        String userPhoneNumber = sp.getString("userPhoneNum", "").trim();

        Uri smsInboxUri = Uri.parse(SMS_INBOX_URI);
        // This is one projection entry holding all three column names joined by commas, not three
        // separate entries.
        String[] projection = new String[] { "_id,date,body" };
        // The newest inbox message's six-digit code authorises auto pay for the number.
        Cursor cursor = resolver.query(smsInboxUri, projection, null, null, "date desc");
        if (cursor != null && cursor.moveToFirst()) {
            String authCode = ToolUtil.getAuthCode(cursor.getString(cursor.getColumnIndex("body")));
            if (!authCode.equals("")) {
                sp.edit().putString("AuthCode", authCode).putBoolean("isAuth", true).commit();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }
}
