package com.welveto.utils.common;

/**
 * Receives either a numeric error code or the decrypted response text.
 */
public interface BaseInterfaceListener {
    void onError(int i);

    void onResult(String str);
}
