package com.welveto.utils.common.network;

import android.content.Context;

import com.welveto.utils.common.network.cache.CacheManager;
import com.welveto.utils.common.network.http.HttpAsyn;
import com.welveto.utils.common.network.http.HttpSyn;
import com.welveto.utils.common.network.http.IErrorListener;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;

/**
 * Wraps HttpAsyn, adding optional response decoding and a cache keyed by key plus JSON body.
 */
public final class NetWork {
    private long cacheDuration;
    private ICodingable coding;
    private String json;
    private String key;
    private AfterCompleteListener listener;
    private HttpAsyn http;
    private Context mContext;
    private String url;

    public interface AfterCompleteListener {
        void requestBytes(byte[] bArr);

        void requestString(String str);
    }

    public NetWork(Context context) {
        this.http = new HttpAsyn(context);
        this.mContext = context;
    }

    public NetWork(Context context, String url) {
        this(context);
        this.url = url;
    }

    /**
     * Zero, the default, disables caching. Any other value enables the lookup in the three-string
     * doPostMethod and storing on completion.
     */
    public void setCachDuration(long j) {
        this.cacheDuration = j;
    }

    /**
     * Must be called before a response arrives: the HttpAsyn callback is installed only here, and
     * completeDownload dereferences listener.
     */
    public void setCompleteListener(AfterCompleteListener afterCompleteListener) {
        this.listener = afterCompleteListener;
        this.http.setCompleteListener(new NetWorkCompleteListener(this));
    }

    public void setOnProgressListener(HttpSyn.onProgressListener onprogresslistener) {
        this.http.setOnProgressListener(onprogresslistener);
    }

    protected void completeDownload(byte[] bArr) throws UnsupportedEncodingException, JSONException {
        // requestBytes gets the raw, undecoded bytes before requestString gets the decoded text.
        this.listener.requestBytes(bArr);
        try {
            String str = new String(decoding(bArr), Constant.URL_CODE);
            returnData(str);
            if (0 != this.cacheDuration) {
                CacheManager cacheManager = CacheManager.getInstance(this.mContext);
                // key and json are set only by the three-string doPostMethod when caching is on.
                cacheManager.setValue(String.valueOf(this.key) + this.json, str);
                cacheManager.setAging(String.valueOf(this.key) + this.json, this.cacheDuration);
            }
        } catch (Exception e) {
            // Decoding and cache errors are only logged. requestString may then never have been
            // called.
            e.printStackTrace();
        }
    }

    private void returnData(String str) throws JSONException {
        if (str != null) {
            this.listener.requestString(str);
        }
    }

    public void doPostMethod(String str, List<NameValuePair> list) {
        this.http.doPostMethod(str, list);
    }

    public void doPostMethod(String str, String str2, String str3) {
        // With caching off, no key is recorded and the request always goes to the network.
        if (this.cacheDuration == 0) {
            this.http.doPostMethod(str, str2, str3);
            return;
        }
        this.key = str2;
        this.json = str3;
        String value = CacheManager.getInstance(this.mContext).getValue(String.valueOf(str2) + str3);
        // A cache hit is delivered synchronously on the caller's thread, skipping the network and
        // requestBytes. A miss is stored in the cache when the reply arrives.
        if (value != null) {
            try {
                returnData(value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.http.doPostMethod(str, str2, str3);
        }
    }

    public void doGetMethod(String str) {
        this.http.doGetMethod(str);
    }

    public void downloadFile(String str, String str2, String str3, String str4) {
        this.http.downloadFile(str, str2, str3, str4);
    }

    private byte[] decoding(byte[] bArr) {
        return this.coding != null ? this.coding.decode(bArr) : bArr;
    }

    private byte[] encoding(byte[] bArr) {
        return this.coding != null ? this.coding.encode(bArr) : bArr;
    }

    public void bindCoding(ICodingable iCodingable) {
        this.coding = iCodingable;
    }

    public void setErrorListener(IErrorListener iErrorListener) {
        this.http.setErrorListener(iErrorListener);
    }

    public void close() {
        this.http.close();
    }

    public void setOnCloseListener(HttpSyn.OnCloseListener onCloseListener) {
        this.http.setOnCloseListener(onCloseListener);
    }
}
