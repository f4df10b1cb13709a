/*
 * Receives either an integer error code or the response text of a request.
 */
package com.welveto.utils.common;

public interface BaseInterfaceListener {
    void onError(int code);

    void onResult(String result);
}
