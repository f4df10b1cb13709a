/*
 * Builds the encrypted form parameters for a request: funCode and a fresh rpid go in plain, a
 * random AES key is RSA-encrypted as secretKey, and the payload, encrypted with that key and
 * Base64-encoded, goes in secretData. buildParamsFromPairs joins key/value pairs into the payload
 * string and then calls buildParams.
 */
package com.dallanex.mcharge;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 请求参数
 */
public class RequestParams {
    /**
     * 生成请求参数列表
     * 
     * @param funCode
     *            功能号
     * @param srcData
     *            未加密的参数列表
     * @return 加密后的参数列表
     */
    public static ArrayList buildParams(String funCode, String srcData) {
        ArrayList params = new ArrayList();
        params.add(new BasicNameValuePair("funCode", funCode));
        // 生成请求ID
        String rpid = IdGenerator.generateId();
        params.add(new BasicNameValuePair("rpid", rpid));
        // A new key is made on every call and leaves this method only in RSA-encrypted form, as
        // secretKey.
        String aesKeyStr = CryptoUtil.generateKey();
        String encryptKey = RsaUtil.encrypt(aesKeyStr,
                RsaPublicKeys.publicKeyOne);
        params.add(new BasicNameValuePair("secretKey", encryptKey));
        byte[] dstData = null;
        String datastr = null;
        try {
            // The payload is encoded as GBK, while the key string uses the platform default
            // charset through getBytes().
            dstData = CryptoUtil.aesEncrypt(srcData.getBytes("GBK"),
                    aesKeyStr.getBytes());
            datastr = CryptoUtil.base64Encode(dstData);
        } catch (Exception e) {
            e.printStackTrace();
            // On any encryption or encoding failure the whole list is dropped and null is
            // returned.
            return null;
        }
        params.add(new BasicNameValuePair("secretData", datastr));
        return params;
    }

    /**
     * 生成请求参数列表
     * 
     * @param funCode
     *            功能号
     * @param paramPairs
     *            未加密的参数列表
     * @return 加密后的参数列表
     */
    public static ArrayList buildParamsFromPairs(String funCode,
            String[][] paramPairs) {
        ArrayList srcParams = null;
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] paramPair : paramPairs) {
                if (paramPair.length != 2) {
                    // A pair that does not have exactly two entries makes the method return null,
                    // as does any exception while joining.
                    return srcParams;
                }
                sb.append(paramPair[0]).append("=").append(paramPair[1])
                        .append("&");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return srcParams;
        }
        // The trailing & is dropped, so {{"a","1"},{"b","2"}} becomes "a=1&b=2"; keys and values
        // are joined as given, without escaping.
        String srcData = sb.substring(0, sb.length() - 1);
        return buildParams(funCode, srcData);
    }
}
