package com.welveto.utils.common;

import com.welveto.utils.common.network.http.IErrorListener;

class BaseInterfaceErrorListener implements IErrorListener {
    final BaseInterface baseInterface;

    @Override
    public void doUnknowHostError() {
    }

    BaseInterfaceErrorListener(BaseInterface baseInterface) {
        this.baseInterface = baseInterface;
    }

    @Override
    public void doNotHasNetWorkError() {
        this.baseInterface.mListener.onError(1004);
    }

    @Override
    public void doNotHasData() {
        this.baseInterface.mListener.onError(30001);
    }

    @Override
    public void doHostConnectError() {
        this.baseInterface.mListener.onError(1002);
    }

    @Override
    public void doError(int code) {
        this.baseInterface.mListener.onError(code);
    }

    @Override
    public void doDataError() {
        this.baseInterface.mListener.onError(1006);
    }

    @Override
    public void doConnectTimeout() {
        this.baseInterface.mListener.onError(1001);
    }
}
