/*
 * Wraps a parsed barcode result with the activity that shows it. It provides the result's type,
 * its display text without carriage returns, and a check for whether a URI starts with a protocol
 * listed as secure.
 */
package com.renverix.barcode.result;

import android.app.Activity;
import android.util.Log;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.URIParsedResult;

import java.util.Locale;

/**
 * 用于处理URI条码的结果
 *
 */
public final class URIResultHandler {
    private final ParsedResult result;
    private final Activity activity;

    // Protocol prefixes whose contents are treated as secure
    private static final String[] SECURE_PROTOCOLS = {"otpauth:"};
    private static final String TAG = URIResultHandler.class.getSimpleName();

    public URIResultHandler(Activity activity, ParsedResult result) {
        this.result = result;
        this.activity = activity;
    }

    /**
     * The URI is lower-cased before the prefix test, so a scheme in any letter case matches.
     * Locale.ENGLISH keeps that mapping independent of the device language. Non-URI results are
     * logged and reported as not secure.
     */
    public boolean areContentsSecure() {
    	if (getResult() instanceof URIParsedResult) {
    		String uri = ((URIParsedResult)getResult()).getURI();
    		String lowerUri = uri.toLowerCase(Locale.ENGLISH);
    		for (String secure : SECURE_PROTOCOLS) {
    			if (lowerUri.startsWith(secure)) {
    				return true;
    			}
    		}
    	} else {
    		Log.d(TAG, "不是URL类型,ParsedResult type=" + getResult().getClass().getSimpleName());
    	}

        return false;
    }

    public ParsedResult getResult() {
        return result;
    }

    public CharSequence getDisplayContents() {
    	String contents = getResult().getDisplayResult();
    	// Only '\r' is removed, so a CRLF line break becomes a single '\n'.
    	return contents.replace("\r", "");
    }

    public final ParsedResultType getType() {
        return result.getType();
    }
}
