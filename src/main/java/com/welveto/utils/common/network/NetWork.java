/*
 * Wraps an HttpAsyn client with an optional response cache and byte decoding. setCompleteListener
 * must come before a request, since it registers the adapter through which HttpAsyn reports
 * finished downloads; each download is handed over raw, then decoded, read as text with
 * Constant.URL_CODE and handed over as a string. With a cache duration set, the key-and-JSON post
 * first looks in CacheManager under key + json and answers a hit without any network call; fresh
 * responses are stored under that same key.
 */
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

public final class NetWork {
    /**
     * Zero, the default, turns caching off in both the post path and completeDownload.
     */
    private long cacheDuration;
    private ICodingable coding;
    private String json;
    /**
     * key and json are recorded by the cached post path so completeDownload can store the response
     * under key + json.
     */
    private String key;
    private AfterCompleteListener listener;
    private HttpAsyn http;
    private Context mContext;
    private String url;

    public interface AfterCompleteListener {
        void requestBytes(byte[] data);

        void requestString(String response);
    }

    public NetWork(Context context) {
        this.http = new HttpAsyn(context);
        this.mContext = context;
    }

    public NetWork(Context context, String url) {
        this(context);
        this.url = url;
    }

    public void setCachDuration(long duration) {
        this.cacheDuration = duration;
    }

    public void setCompleteListener(AfterCompleteListener afterCompleteListener) {
        this.listener = afterCompleteListener;
        this.http.setCompleteListener(new NetWorkCompleteListener(this));
    }

    public void setOnProgressListener(HttpSyn.onProgressListener progressListener) {
        this.http.setOnProgressListener(progressListener);
    }

    protected void completeDownload(byte[] data) throws UnsupportedEncodingException, JSONException {
        // Raw bytes go out first; a decoding or charset failure below is caught, so neither the
        // string callback nor the cache write follows.
        this.listener.requestBytes(data);
        try {
            String response = new String(decoding(data), Constant.URL_CODE);
            returnData(response);
            if (0 != this.cacheDuration) {
                CacheManager cacheManager = CacheManager.getInstance(this.mContext);
                cacheManager.setValue(this.key + this.json, response);
                cacheManager.setAging(this.key + this.json, this.cacheDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void returnData(String response) throws JSONException {
        if (response != null) {
            this.listener.requestString(response);
        }
    }

    public void doPostMethod(String url, List<NameValuePair> nameValuePairs) {
        this.http.doPostMethod(url, nameValuePairs);
    }

    public void doPostMethod(String url, String key, String json) {
        // Without a cache duration the request goes straight out and key and json are not
        // recorded.
        if (this.cacheDuration == 0) {
            this.http.doPostMethod(url, key, json);
            return;
        }
        this.key = key;
        this.json = json;
        String value = CacheManager.getInstance(this.mContext).getValue(key + json);
        // On a cache hit the stored string goes to requestString only; requestBytes is not called.
        if (value != null) {
            try {
                returnData(value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.http.doPostMethod(url, key, json);
        }
    }

    public void doGetMethod(String url) {
        this.http.doGetMethod(url);
    }

    public void downloadFile(String url, String name, String value, String downloadFilePath) {
        this.http.downloadFile(url, name, value, downloadFilePath);
    }

    private byte[] decoding(byte[] data) {
        // A null coding leaves the bytes unchanged.
        return this.coding != null ? this.coding.decode(data) : data;
    }

    private byte[] encoding(byte[] data) {
        return this.coding != null ? this.coding.encode(data) : data;
    }

    public void bindCoding(ICodingable coding) {
        this.coding = coding;
    }

    public void setErrorListener(IErrorListener errorListener) {
        this.http.setErrorListener(errorListener);
    }

    public void close() {
        this.http.close();
    }

    public void setOnCloseListener(HttpSyn.OnCloseListener onCloseListener) {
        this.http.setOnCloseListener(onCloseListener);
    }
}
