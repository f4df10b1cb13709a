package com.welveto.utils.common;

import com.welveto.utils.common.network.NetWork;
import com.welveto.utils.common.network.code.DES;

class BaseInterfaceResultListener implements NetWork.AfterCompleteListener {
    final BaseInterface baseInterface;

    BaseInterfaceResultListener(BaseInterface baseInterface) {
        this.baseInterface = baseInterface;
    }

    @Override
    public void requestString(String str) {
        String str2 = "";
        // If decryption fails, the listener still gets onResult with the empty string rather than
        // onError.
        try {
            str2 = DES.decryptDES(str);
        } catch (Exception e) {
        }
        this.baseInterface.mListener.onResult(str2);
    }

    @Override
    public void requestBytes(byte[] bArr) {
    }
}
