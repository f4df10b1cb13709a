/*
 * Base for protocol requests. It holds the header fields (protocol version, message type, service
 * code, sequence number), a 23-byte header buffer and a parameter map, and leaves body encoding to
 * subclasses through buildBody. It also gathers device details into a JSON object and builds
 * random strings of capital letters and digits.
 */
package com.cmcc.fj12580.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseServiceRequest {

    public Context context;
    public static String clientVersion;
    private static byte[] keyBytes = new byte[32];
    public BaseServiceRequest(Context context) {
        this.context = context;
    }

    private final static String TAG = "ServiceRequest";

    private short protocolVersion = 1;
    private byte messageType = 0;
    private short serviceCode = 1;
    private Map<String, Object> params;
    private int sequenceNo = 0;

    /**
     * Default header buffer. setHeader stores the caller's array itself in place of it.
     */
    private byte[] header = new byte[23];

    

    public void setProtocolVersion(short protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public short getProtocolVersion() {
        return protocolVersion;
    }

    public void setMessageType(byte messageType) {
        this.messageType = messageType;
    }

    public byte getMessageType() {
        return messageType;
    }

    public void setServiceCode(short serviceCode) {
        this.serviceCode = serviceCode;
    }

    public short getServiceCode() {
        return serviceCode;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public static byte[] getKeyBytes() {
        return keyBytes;
    }

    public static void setKeyBytes(byte[] keyBytes) {
        BaseServiceRequest.keyBytes = keyBytes;
    }

    public abstract byte[] buildBody() throws Exception;

    public void setHeader(byte[] header) {
        this.header = header;
    }

    public byte[] getHeader() {
        return header;
    }
  
    /**
     * Returns null, not a partial object, if any put fails. The interference value is a new
     * 32-character random string on each call.
     */
    public JSONObject buildDeviceInfo() {
        JSONObject object = new JSONObject();
        
        try {
            object.put("imei", getImei());
            object.put("os", 4);
            object.put("model", android.os.Build.MODEL);
            object.put("version", Build.VERSION.RELEASE);
            object.put("network", getNetworkType());
            object.put("interference", randomString(32));
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
            return null;
        }
        return object;
    }
    
    /**
     * Any failure, such as a missing permission or a null device id, is caught and yields an empty
     * string. An id that is present is lower-cased.
     */
    public String getImei(){
    	String imei = ""; 
    	try{
    		TelephonyManager localTelephonyManager = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
    		imei = localTelephonyManager.getDeviceId().toLowerCase();
    	}catch (Exception e) {
    		e.printStackTrace();
		}
    	return imei;
    }
    
	/**
	 * An exception yields an empty string, but the platform call itself can return null, and that
	 * null is returned as is.
	 */
	public String getSubscriberId() {
		String subscriberId = "";
		try {
			TelephonyManager localTelephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
			subscriberId = localTelephonyManager.getSubscriberId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return subscriberId;
	}

    
    // 1 表示 WIFI，其它网络返回 2
    public int getNetworkType() {

    	ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    	// No connectivity service, no active network and every non-Wi-Fi type all fall through to
    	// 2.
    	if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && 
                connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
    		return 1;
        }
        return 2;
    }

    /**
     * Draws each character uniformly from 36 symbols, 26 letters followed by 10 digits, so
     * nextInt(36) returning 27 picks '1'. A count of 0 gives an empty string.
     */
    public static String randomString(int count) {
        StringBuffer buffer = new StringBuffer();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < count; i++) {
            int index = random.nextInt(36);
            String word = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".substring(index, index + 1);
            buffer.append(word);
        }
        return buffer.toString();
    }

   //初始化密钥
    static {
        // Runs once at class load, after the field initializers. keyBytes therefore ends as the
        // bytes of 32 random letters and digits, shared by every instance until setKeyBytes
        // replaces them.
        Des3Util.generateKey2(24);
        keyBytes = randomString(32).getBytes();
    }
    
}
