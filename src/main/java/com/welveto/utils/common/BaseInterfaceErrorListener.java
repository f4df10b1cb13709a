/*
 * Turns each network error callback into one integer code passed to the owning BaseInterface's
 * mListener.onError, so callers see a single error channel; an unknown-host error is the one case
 * that reaches no listener.
 */
package com.welveto.utils.common;

import com.welveto.utils.common.network.http.HttpAsynResCode;
import com.welveto.utils.common.network.http.IErrorListener;

class BaseInterfaceErrorListener implements IErrorListener {
    final BaseInterface baseInterface;

    /**
     * Empty, so after an unknown host a caller waiting on onError or onResult receives neither.
     */
    @Override
    public void doUnknowHostError() {
    }

    BaseInterfaceErrorListener(BaseInterface baseInterface) {
        this.baseInterface = baseInterface;
    }

    @Override
    public void doNotHasNetWorkError() {
        this.baseInterface.mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
    }

    @Override
    public void doNotHasData() {
        this.baseInterface.mListener.onError(HttpAsynResCode.ERROR_DATA_NULL);
    }

    @Override
    public void doHostConnectError() {
        this.baseInterface.mListener.onError(HttpAsynResCode.ERROR_HOST_CONNECT_EXCEPTION);
    }

    @Override
    public void doError(int code) {
        // Passes the code through unchanged, while the other callbacks each send a fixed
        // HttpAsynResCode value.
        this.baseInterface.mListener.onError(code);
    }

    @Override
    public void doDataError() {
        this.baseInterface.mListener.onError(HttpAsynResCode.ERROR_DATA_ERROR);
    }

    @Override
    public void doConnectTimeout() {
        this.baseInterface.mListener.onError(HttpAsynResCode.ERROR_CONNECT_TIMEOUT);
    }
}
