package com.welveto.utils.common.network;

import com.welveto.utils.common.network.http.HttpAsyn;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

/**
 * Forwards HttpAsyn completion to NetWork.completeDownload. Its checked exceptions are only logged
 * and never reach the error listener.
 */
class NetWorkCompleteListener implements HttpAsyn.AfterCompleteListener {
    final NetWork netWork;

    NetWorkCompleteListener(NetWork netWork) {
        this.netWork = netWork;
    }

    @Override
    public void afterCompleteDoSameThing(byte[] bArr) {
        try {
            this.netWork.completeDownload(bArr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
