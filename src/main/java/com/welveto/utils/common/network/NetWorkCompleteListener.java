/*
 * Forwards each finished HttpAsyn download to NetWork.completeDownload, printing its checked
 * charset and JSON exceptions instead of rethrowing them.
 */
package com.welveto.utils.common.network;

import com.welveto.utils.common.network.http.HttpAsyn;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

class NetWorkCompleteListener implements HttpAsyn.AfterCompleteListener {
    final NetWork netWork;

    NetWorkCompleteListener(NetWork netWork) {
        this.netWork = netWork;
    }

    @Override
    public void afterCompleteDoSameThing(byte[] data) {
        try {
            this.netWork.completeDownload(data);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
