/*
 * Callbacks for a network request: DES-decrypts each string response and hands the plain text to
 * the owning BaseInterface's listener, or reports a data error when decryption throws.
 */
package com.welveto.utils.common;

import com.welveto.utils.common.network.NetWork;
import com.welveto.utils.common.network.code.DES;
import com.welveto.utils.common.network.http.HttpAsynResCode;

class BaseInterfaceResultListener implements NetWork.AfterCompleteListener {
    final BaseInterface baseInterface;

    BaseInterfaceResultListener(BaseInterface baseInterface) {
        this.baseInterface = baseInterface;
    }

    @Override
    public void requestString(String response) {
        String decrypted = "";
        try {
            decrypted = DES.decryptDES(response);
        } catch (Exception e) {
            this.baseInterface.mListener.onError(HttpAsynResCode.ERROR_DATA_ERROR);
            // Returning here keeps onResult from also firing with an empty string after onError.
            return;
        }
        this.baseInterface.mListener.onResult(decrypted);
    }

    @Override
    public void requestBytes(byte[] data) {
    }
}
