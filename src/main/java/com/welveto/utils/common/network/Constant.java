/*
 * Holds the charset NetWork uses to decode responses, plus a CMWAP proxy host and port.
 */
package com.welveto.utils.common.network;

public class Constant {
    public static String URL_CODE = "utf-8";
    public static String CMWAP_PROXY = "10.0.0.172";
    public static String CMWAP_PORT = "80";
}
