/*
 * Builds encrypted request messages for a set of phone-account and subscriber operations and posts
 * each one to a single server address, reporting outcomes through a caller-supplied listener. Each
 * public request method stores its listener in mListener, reads the app's package name and signing
 * public key through KeystoreUtils, and fills a request bean with a request-type constant plus
 * that operation's fields. It then serializes the bean with generateReq().toString(), DES-encrypts
 * the text, and posts it as the form field "message" to ConstantUrl.BASE_URL through the one
 * NetWork instance. The completion and error listeners registered on that NetWork in the
 * constructor are built with a reference to this object. Because mListener is a single field, each
 * new call replaces the listener held for any earlier request.
 */
package com.welveto.utils.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welveto.utils.common.network.ConstantRequest;
import com.welveto.utils.common.network.ConstantUrl;
import com.welveto.utils.common.network.NetWork;
import com.welveto.utils.common.network.NetworkOperator;
import com.welveto.utils.common.network.code.DES;
import com.welveto.utils.common.network.http.HttpAsynResCode;
import com.welveto.utils.common.network.http.IErrorListener;
import com.welveto.utils.common.request.AreaCodeReqBean;
import com.welveto.utils.common.request.AuthPsdReqBean;
import com.welveto.utils.common.request.AuthReqBean;
import com.welveto.utils.common.request.CustomProductReqBean;
import com.welveto.utils.common.request.GetPhoneNoIMSIReqBean;
import com.welveto.utils.common.request.GetPhoneNoReqBean;
import com.welveto.utils.common.request.JudgeFjcmccIMSIReqBean;
import com.welveto.utils.common.request.JudgeFjcmccPhoneReqBean;
import com.welveto.utils.common.request.MutiNoCustomReqBean;
import com.welveto.utils.common.request.MutiNoReqBean;
import com.welveto.utils.common.request.MutiNoSelectReqBean;
import com.welveto.utils.common.request.QueryBusinessByIDReqBean;
import com.welveto.utils.common.request.QueryIMEIReqBean;
import com.welveto.utils.common.request.QueryOrderBusinessReqBean;
import com.welveto.utils.common.request.QuerySimInfoReqBean;
import com.welveto.utils.common.request.QueryUserInfoReqBean;
import com.welveto.utils.common.request.QueryUserPointReqBean;
import com.welveto.utils.common.request.QueryVIPServiceReqBean;
import com.welveto.utils.common.request.QueryVipUserInfoReqBean;
import com.welveto.utils.common.request.UserProductItem;
import com.welveto.utils.common.request.WirelessAuthPsdReqBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Extends NetworkOperator and overrides only isCurrentNetworkMms; every other public method here
 * is a request builder that follows the same collect-identity, fill-bean, encrypt, post sequence.
 */
public class BaseInterface extends NetworkOperator {

	/**
	 * Log tag derived from the class name; used by the public-key debug line in getPhoneNo.
	 */
	private static final String TAG = BaseInterface.class.getSimpleName();
	
	/**
	 * Source of the package name, the connectivity service and the IMSI; every request method
	 * reads it, so it must be non-null from construction on.
	 */
	private Context mContext;
	/**
	 * One NetWork instance is created per BaseInterface and reused by every request, so all posts
	 * share the listeners attached in the constructor.
	 */
	private NetWork mNetwork;
	/**
	 * Package-private and overwritten by every request method, so it always holds the listener of
	 * the most recent call rather than one per request.
	 */
	BaseInterfaceListener mListener;

	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor registers it; it is given this object as its only argument.
	 */
	private NetWork.AfterCompleteListener afterListener = new BaseInterfaceResultListener(
			this);
	/**
	 * Built the same way as afterListener and also registered on mNetwork in the constructor.
	 */
	private IErrorListener errorListener = new BaseInterfaceErrorListener(this);

	/**
	 * The listeners must be attached here, before any request method can run, because the request
	 * methods post through mNetwork without setting listeners themselves.
	 */
	public BaseInterface(Context context) {
		mNetwork = new NetWork(context);
		mContext = context;
		mNetwork.setCompleteListener(afterListener);
		mNetwork.setErrorListener(errorListener);
	}

	
	
	/**
	 * Each request method assigns mListener from its own argument as well, so a listener set here
	 * is replaced as soon as the next request method is called.
	 */
	public void SetBaseInterfaceListener(BaseInterfaceListener l) {
		mListener = l;
	}
	
	/**
	 * Returns true as soon as any network reported by getAllNetworkInfo is in the CONNECTED state,
	 * of any type; if the service is missing, the array is null, or the array is empty, it returns
	 * false.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager cm = (ConnectivityManager) mContext
	            .getSystemService(Context.CONNECTIVITY_SERVICE);
	    // getSystemService can return null, in which case the device is treated as offline instead
	    // of failing on the cast result.
	    if(cm == null) {
	    	return false;
	    }
	    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	    // A null array is treated the same as "no connected network", so callers report
	    // ERROR_NOT_HAS_NETWORK.
	    if(netInfo == null) {
	    	return false;
	    }
	    // Linear scan in array order; for example, with a disconnected Wi-Fi entry at index 0 and
	    // a connected mobile entry at index 1, the loop returns true on index 1.
	    for (int i = 0; i < netInfo.length; i++) {
	        if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
	            return true;
	        }
	    }
	    return false;
	}
	
	/**
	 * Requests the device's phone number using only app identity: package name, signing public key
	 * and platform type. The listener must be non-null because onError is called on it directly
	 * when offline.
	 */
	public void getPhoneNo(BaseInterfaceListener l) {
		mListener = l;
		// The connectivity check happens after mListener is stored so the error reaches this
		// call's listener; the early return means no bean is built and nothing is posted.
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}
		
		String packageName = mContext.getPackageName();
        // The signing data is fetched for the app's own package name on every call, and the public
        // key derived from it is sent with the request.
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);
        // Writes the derived public key to the debug log under TAG.
        LogUtils.d(TAG, "publickey="+publicKey);

		GetPhoneNoReqBean tBean = new GetPhoneNoReqBean();
		tBean.setReqType(ConstantRequest.GET_PHONE);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The bean's generated form is converted to text here; that text is what gets encrypted,
		// so the server sees only the encrypted form.
		String requestString = tBean.generateReq().toString();
		String message = "";
		// If encryption throws, the exception is swallowed and message keeps its initial empty
		// string, so the post below still goes out with an empty "message" field.
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        // The request carries a single form parameter named "message" holding the encrypted text.
        params.add(new BasicNameValuePair("message", message));
		// Nothing is returned; the outcome can only reach the caller through the listeners set on
		// mNetwork in the constructor, which hold this object.
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}
	
	/**
	 * Builds an ALL_QUERY request for the given phone. Unlike getPhoneNo, it does not check
	 * connectivity first, so an offline device still goes through bean building, encryption and
	 * the post.
	 */
	public void queryOrderBusiness(String phone, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		QueryOrderBusinessReqBean tBean = new QueryOrderBusinessReqBean();
		tBean.setReqType(ConstantRequest.ALL_QUERY);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setPhone(phone);	
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}	

	/**
	 * Same as queryOrderBusiness but with SINGLE_QUERY as the request type and a productId added,
	 * so the query is narrowed to one product for the phone.
	 */
	public void queryBusinessById(String phone, String productId, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		QueryBusinessByIDReqBean tBean = new QueryBusinessByIDReqBean();
		tBean.setReqType(ConstantRequest.SINGLE_QUERY);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setPhone(phone);
		tBean.setProductId(productId);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}	
	
	/**
	 * Sends a phone and password under AUTH_PSD. The password is placed in the bean and leaves the
	 * device only inside the DES-encrypted message; there is no connectivity check.
	 */
	public void authPsd(String phone, String psd, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		AuthPsdReqBean tBean = new AuthPsdReqBean();
		tBean.setReqType(ConstantRequest.AUTH_PSD);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setPhone(phone);
		tBean.setPsd(psd);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}	

	/**
	 * Sends two numbers, msisdn and msisdn_sub, under MUTINO_QUERY. Both strings are passed
	 * through unchanged; no connectivity check is done.
	 */
	public void MutiNoQuery(String msisdn, String msisdn_sub, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		MutiNoReqBean tBean = new MutiNoReqBean();
		tBean.setReqType(ConstantRequest.MUTINO_QUERY);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setMsisdn(msisdn);
		tBean.setMsisdnSub(msisdn_sub);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}	
	

	/**
	 * Overrides NetworkOperator's check and returns false for any network info passed in,
	 * including null.
	 */
	@Override
	public boolean isCurrentNetworkMms(NetworkInfo activeNetworkInfo) {
		return false;
	}

	
	/**
	 * Looks up the phone number from the SIM's IMSI, read through CommonUtils at call time. The
	 * msisdn field is set to an empty string, so the IMSI is the only subscriber identifier in the
	 * request.
	 */
	public void getPhoneNoByIMSI(BaseInterfaceListener l) {
		mListener = l;
		// Checked before reading the IMSI, so when offline the IMSI is never read and only onError
		// is delivered.
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}
		
		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);
		
		String imsi = CommonUtils.getIMSI(mContext);

		GetPhoneNoIMSIReqBean tBean = new GetPhoneNoIMSIReqBean();
		tBean.setReqType(ConstantRequest.GET_PHONE_IMSI);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setIMSI(imsi);
		tBean.setMsisdn("");
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}
	
	/**
	 * Sends the given number under QUERY_AREA_CODE after the connectivity check; the number goes
	 * into the bean's msisdn field.
	 */
	public void getAreaCodeByPhoneNo(String phoneno, BaseInterfaceListener l) {
		mListener = l;
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}
		
		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);
		
		AreaCodeReqBean tBean = new AreaCodeReqBean();
		tBean.setReqType(ConstantRequest.QUERY_AREA_CODE);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setMsisdn(phoneno);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}
	
	/**
	 * Password login under WIRELESS_AUTH_PSD. The phone goes into the account field rather than a
	 * phone field, and a fixed login type constant is added; there is no connectivity check.
	 */
	public void wirelessAuthPsd(String phone, String psd, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		WirelessAuthPsdReqBean tBean = new WirelessAuthPsdReqBean();
		tBean.setReqType(ConstantRequest.WIRELESS_AUTH_PSD);
		tBean.setPackageName(packageName);
        tBean.setPublicKey(publicKey);
		tBean.setAccount(phone);
		tBean.setPsd(psd);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		tBean.setLoginType(ConstantRequest.WIRELESS_LOGIN_TYPE_PSD);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}	
	
	/**
	 * Sends the number under IS_FJCMCC_PHONE after the connectivity check; JudgeFjcmccPhoneReqBean
	 * carries only the common fields plus msisdn.
	 */
	public void isFJCMCCByPhone(String phone, BaseInterfaceListener l) {
		mListener = l;
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}
		
		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);
		
		JudgeFjcmccPhoneReqBean tBean = new JudgeFjcmccPhoneReqBean();
		tBean.setReqType(ConstantRequest.IS_FJCMCC_PHONE);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setMsisdn(phone);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}
	
	/**
	 * Same request built from the device IMSI instead of a number, sent under IS_FJCMCC_IMSI after
	 * the connectivity check.
	 */
	public void isFJCMCCByIMSI(BaseInterfaceListener l) {
		mListener = l;
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}
		
		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);
		
		String imsi = CommonUtils.getIMSI(mContext);
		
		JudgeFjcmccIMSIReqBean tBean = new JudgeFjcmccIMSIReqBean();
		tBean.setReqType(ConstantRequest.IS_FJCMCC_IMSI);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setImsi(imsi);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}
	
	/**
	 * Reuses JudgeFjcmccPhoneReqBean with QUERY_TRAFFIC as the request type; since the bean's
	 * fields match isFJCMCCByPhone, only the reqType value tells the two requests apart.
	 */
	public void queryTrafficByPhone(String phone, BaseInterfaceListener l) {
		mListener = l;
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}
		
		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);
		
		JudgeFjcmccPhoneReqBean tBean = new JudgeFjcmccPhoneReqBean();
		tBean.setReqType(ConstantRequest.QUERY_TRAFFIC);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setMsisdn(phone);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}
	
	/**
	 * Same shape as queryTrafficByPhone; only the request type, QUERY_TEL_COST, differs.
	 */
	public void queryTelCostByPhone(String phone, BaseInterfaceListener l) {
		mListener = l;
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}
		
		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);
		
		JudgeFjcmccPhoneReqBean tBean = new JudgeFjcmccPhoneReqBean();
		tBean.setReqType(ConstantRequest.QUERY_TEL_COST);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setMsisdn(phone);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}
	
	/**
	 * Same shape again with QUERY_ASS_CARD_INFO as the request type; the phone is the only
	 * per-call field.
	 */
	public void queryAssCardInfoByPhone(String phone, BaseInterfaceListener l) {
		mListener = l;
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}
		
		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);
		
		JudgeFjcmccPhoneReqBean tBean = new JudgeFjcmccPhoneReqBean();
		tBean.setReqType(ConstantRequest.QUERY_ASS_CARD_INFO);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setMsisdn(phone);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}
	
	/**
	 * Uses its own bean type, QueryUserPointReqBean, but fills the same fields as the phone-based
	 * queries above: common identity fields plus msisdn.
	 */
	public void queryUserPointByPhone(String phone, BaseInterfaceListener l) {
		mListener = l;
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}
		
		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);
		
		QueryUserPointReqBean tBean = new QueryUserPointReqBean();
		tBean.setReqType(ConstantRequest.QUERY_USER_POINT);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setMsisdn(phone);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}
	
	/**
	 * Adds a service code to the phone-based query; the serviceCode argument is stored through
	 * setServiceId. Runs the connectivity check first.
	 */
	public void queryVIPServiceByPhone(String phone, String serviceCode, BaseInterfaceListener l) {
		mListener = l;
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}
		
		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);
		
		QueryVIPServiceReqBean tBean = new QueryVIPServiceReqBean();
		tBean.setReqType(ConstantRequest.QUERY_VIP_SERVICE);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setMsisdn(phone);
		tBean.setServiceId(serviceCode);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}
	
	/**
	 * Sends only the app identity under AUTH_KEYSTORE: package name, signing public key and
	 * platform type, with no subscriber data.
	 */
	public void authKey(BaseInterfaceListener l) {
		mListener = l;
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		AuthReqBean tBean = new AuthReqBean();
		tBean.setReqType(ConstantRequest.AUTH_KEYSTORE);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}

	/**
	 * Sends a phone and an app key under QUERY_SIM_INFO. The appKey argument is stored through
	 * setPsd, so it travels in the bean's password field; no connectivity check.
	 */
	public void querySimInfo(String phone, String appKey, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		QuerySimInfoReqBean tBean = new QuerySimInfoReqBean();
		tBean.setReqType(ConstantRequest.QUERY_SIM_INFO);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setPhone(phone);
		tBean.setPsd(appKey);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}	

	/**
	 * Sends the phone under QUERY_IMEI_INFO; no connectivity check is done.
	 */
	public void queryIMEI(String phone, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		QueryIMEIReqBean tBean = new QueryIMEIReqBean();
		tBean.setReqType(ConstantRequest.QUERY_IMEI_INFO);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setPhone(phone);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}	
	
	/**
	 * Subscribes the phone to one product under CUSTOM_PRODUCT. The SMS flag and object type are
	 * fixed constants, and the product list always holds exactly one item built from productId.
	 */
	public void customProduct(String phone, String productId, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		CustomProductReqBean tBean = new CustomProductReqBean();
		tBean.setReqType(ConstantRequest.CUSTOM_PRODUCT);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setPhone(phone);
		tBean.setSend_sms(ConstantRequest.CUSTOM_PRODUCT_SEND_SMS);
		tBean.setObj_type(ConstantRequest.CUSTOM_PRODUCT_USE_PHONE_NO);
		
		// The array has length 1, so each call carries one product; subscribing to several
		// products takes several calls, each of which replaces mListener.
		UserProductItem []items = new UserProductItem[1];
		UserProductItem item = new UserProductItem();
		// Both the inure type and the operation code are fixed at "1" for every call; only the
		// product id varies.
		item.setInure_type("1");
		item.setOpr_code("1");
		item.setProduct_id(productId);
		items[0] = item;
		tBean.setUser_product_list(items);
		
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
        // Unlike the other methods, this one logs the plaintext request under the tag
        // "request_src" before encryption, so the phone and product id appear in the debug log.
        LogUtils.d("request_src", requestString);

		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}
	
	/**
	 * Sends the phone under QUERY_USER_INFO; no connectivity check is done.
	 */
	public void queryUserInfo(String phone, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		QueryUserInfoReqBean tBean = new QueryUserInfoReqBean();
		tBean.setReqType(ConstantRequest.QUERY_USER_INFO);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setPhone(phone);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}

	/**
	 * Builds the same GetPhoneNoIMSIReqBean as getPhoneNoByIMSI, with the IMSI read at call time
	 * and an empty msisdn, but with QUERY_USER_INFO_IMSI as the request type.
	 */
	public void getPersonInfoByIMSI(String phone, BaseInterfaceListener l) {
		mListener = l;
		if(!isNetworkAvailable()) {
			mListener.onError(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			return;
		}
		
		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);
		
		String imsi = CommonUtils.getIMSI(mContext);

		GetPhoneNoIMSIReqBean tBean = new GetPhoneNoIMSIReqBean();
		tBean.setReqType(ConstantRequest.QUERY_USER_INFO_IMSI);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setIMSI(imsi);
		tBean.setMsisdn("");
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);

	}
	
	/**
	 * Sends two numbers plus an operation type and inure type under MUTINO_CUSTOM; all four
	 * strings go into the bean exactly as given, with no check of their values and no connectivity
	 * check.
	 */
	public void MutiNoCustom(String msisdn, String msisdn_sub, String oprType, String inureType, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

        MutiNoCustomReqBean tBean = new MutiNoCustomReqBean();
		tBean.setReqType(ConstantRequest.MUTINO_CUSTOM);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setMsisdn(msisdn);
		tBean.setMsisdnSub(msisdn_sub);
		tBean.setOpr_type(oprType);
		tBean.setInure_type(inureType);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}	
	
	/**
	 * Sends one number under MUTINO_SELECT; the bean carries only msisdn beyond the common
	 * identity fields.
	 */
	public void MutiNoSelect(String msisdn, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		MutiNoSelectReqBean tBean = new MutiNoSelectReqBean();
		tBean.setReqType(ConstantRequest.MUTINO_SELECT);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setMsisdn(msisdn);
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}	
	

	/**
	 * Only objId varies per call. The object type is fixed at "1", is_check at "0", and password
	 * and home city are sent as empty strings; no connectivity check is done.
	 */
	public void queryVipUserInfo(String objId, BaseInterfaceListener l) {
		mListener = l;

		String packageName = mContext.getPackageName();
        byte[] sign = KeystoreUtils.getSign(mContext, packageName);
        String publicKey = KeystoreUtils.getPublicKey(sign);

		QueryVipUserInfoReqBean tBean = new QueryVipUserInfoReqBean();
		tBean.setReqType(ConstantRequest.QUERY_VIP_USER_INFO);
		tBean.setPackageName(packageName);
		tBean.setPublicKey(publicKey);
		tBean.setObj_id(objId);
		tBean.setObj_type("1");
		tBean.setIs_check("0");
		tBean.setPassword("");
		tBean.setHome_city("");
		tBean.setPlatFormType(ConstantRequest.PLATFORM_TYPE_PHONE);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestString = tBean.generateReq().toString();
		String message = "";
		try {
			message = DES.encryptDES(requestString);
		} catch(Exception e) {
			
		}
        params.add(new BasicNameValuePair("message", message));
		mNetwork.doPostMethod(ConstantUrl.BASE_URL, params);
	}	

}
