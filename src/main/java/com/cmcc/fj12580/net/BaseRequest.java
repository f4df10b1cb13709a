/*
 * Base for requests that are posted to the server on a background thread and whose binary-framed
 * reply is read back here. send starts a RequestThread, which calls createPacket and setStatCookie
 * before writing and parseResponse after an HTTP 200. Subclasses supply the packet, the validation
 * and the handleResponse and handleError callbacks. setStatCookie works on static state shared by
 * every instance: four one-shot flags and the cached statInfo string. The channel parameters are
 * rebuilt only when statInfo is still null or a new piece of user context has just appeared.
 */
package com.cmcc.fj12580.net;

import android.os.Handler;

import com.cmcc.common.util.LogUtil;
import com.cmcc.fj12580.MainActivity;
import com.cmcc.fj12580.statistics.ChannelGetUtil;
import com.cmcc.fj12580.statistics.Global;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public abstract class BaseRequest {
	
	/**
	 * Static, so setServletPath changes this value for every request, not just the receiver.
	 */
	public static String servletPath = "/hsh12580/servlet/CommonServlet";
	
	public static boolean enabled = true;
	
	public StringBuilder responseBody = null;
	/**
	 * One-shot flags shared by all requests; each is cleared the first time its piece of context
	 * is present, which makes setStatCookie rebuild statInfo once for that change.
	 */
	private static boolean userPending=true;
	private static boolean cityPending= true;
	private static boolean mobilePending= true;
	private static boolean mainPending= true;
	
	/**
	 * Per-instance marker: 1 when a flag was cleared in the current call, 2 once statInfo has been
	 * rebuilt.
	 */
	private int stat=0;
	public static HashMap<BaseRequest, ResponseCallback> requests = new LinkedHashMap<BaseRequest, ResponseCallback>();
	public static boolean isSending = false;
	
	public boolean isCancelled = false;
	public Packet responsePacket = null;
	public String errorMessage = null;
	public List results = null;
	public short version = 1;
	
	protected abstract boolean validate(String responErrorCode);
	
	public abstract void handleResponse(final ResponseCallback callback);
	
	/**
	 * Called by RequestThread on its own thread; the packet's service code, params, header and
	 * body are what get sent.
	 */
	public abstract BaseServiceRequest createPacket();
	
	public abstract void handleError(final ResponseCallback callback);
	
	public static String statInfo=null;
	/**
	 * Because of the else-if chain, at most one flag is cleared per call: with both user id and
	 * city code already set, the first call clears userPending and the next clears cityPending,
	 * and each of those calls rebuilds statInfo.
	 */
	public void setStatCookie(HttpURLConnection conn, short act,Map<String, Object> params) {
		if(userPending && !Global.getInstance().getUserId().equals("")){
			userPending=false;
			stat=1;
		}else if(cityPending && Global.getInstance().location_city_code!=null){
			cityPending=false;
			stat=1;
		}else if(mobilePending && Global.getInstance().curret_mobileNumber!=null){
			mobilePending=false;
			stat=1;
		}else if(mainPending && MainActivity.mainInfo!=null){
			mainPending=false;
			stat=1;
		}
		if(statInfo ==null || stat==1){
			stat=2;
			statInfo = ChannelGetUtil.getParam(MainActivity.appContext);
		}
		StringBuilder secondCookie = new StringBuilder();
	    if((params == null)||(params.isEmpty())){	
	    	secondCookie.append("");
	    }else{
	    	// Builds webForm as "|key=value" pairs in the map's iteration order, skipping null
	    	// values and the passWord key; params {a=1, b=null} give "|a=1".
	    	for (Map.Entry<String, Object> entry : params.entrySet()){
	  	      if((entry.getValue() != null) && (!entry.getKey().equals("passWord"))){
	  	    	secondCookie.append("|");
	  	    	secondCookie.append(entry.getKey());
	  	    	secondCookie.append("=");
	  	    	secondCookie.append(entry.getValue());
	  	      }
	    	}
	    }
	  
		// For act 5 and the params above the header reads statInfo=<info>&act=5&webForm=|a=1.
		String str = "statInfo=" + statInfo + "&act=" + act + "&webForm=" + secondCookie.toString();
		conn.setRequestProperty("Cookie", str);
		LogUtil.log(getClass().getSimpleName(), "Act=====" + (int)act + "====cookie====:" + str);
	}
	
	/**
	 * Reads the reply frame: the header goes into responsePacket and the body text into
	 * responseBody, which is left unset when the stream is null, the length is zero or gzip setup
	 * fails.
	 */
	public void parseResponse(final InputStream stream) {
		TimingLog.logErrorMessage("********convertStreamToString()*******");
		if (stream != null) {
			responsePacket = new Packet();
			DataInputStream dis = new DataInputStream(stream);
			// read response header
			try {
				// Header layout: flag byte (1), type short (2), sequence int (4), body length int
				// (4); the 21 skipped bytes make 1+2+4+4+21 = 32 bytes in all.
				responsePacket.setFlag(dis.readByte());
				responsePacket.setType(dis.readShort());
				TimingLog.logErrorMessage("act :" + responsePacket.getType());
				responsePacket.setSequence(dis.readInt());
				TimingLog.logError(
						responsePacket.getType(),
						"setResponErrorCode :"
								+ responsePacket.getSequence());
				responsePacket.setLength(dis.readInt());
				// skip the rest of the header
				dis.skipBytes(21);
			} catch (IOException e) {
				TimingLog.logError(
						responsePacket.getType(),
						"********convertStreamToString----read header package*******"
								+ e.toString());
			}
			if (responsePacket.getLength() == 0) {
				TimingLog.logError(responsePacket.getType(),
						"********response.getPackageBodyLength() == 0*******");
			} else {
				BufferedReader reader;
				// Flag 1 marks a gzip body; any other flag is read as plain text from the same
				// stream, which is already positioned after the header.
				if (responsePacket.getFlag() == 1) {// gzip
					GZIPInputStream gzin = null;
					try {
						gzin = new GZIPInputStream(stream);
					} catch (IOException e) {
						TimingLog
								.logError(responsePacket.getType(),
										"read GZIPInputStream error");
					}
					if (gzin == null) {
						return;
					}
					reader = new BufferedReader(new InputStreamReader(gzin));
				} else {
					reader = new BufferedReader(new InputStreamReader(stream));
				}
				responseBody =  new StringBuilder();
				try {
					String line;
					while ((line = reader.readLine()) != null) {
						// readLine drops line terminators, so a "\n" is put back after each line.
						responseBody.append(line + "\n");
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						stream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				TimingLog.logError(responsePacket.getType(),
						"********getJSONY from server *******"
								+ responseBody.toString().trim());
			}
		}
	}
	
	public void reset() {
		
	}
	
	/**
	 * Returns at once; the network work runs on a new RequestThread, which reports back through
	 * the handler.
	 */
	public void send(final String url, boolean cancelFlag, final Handler handler)  {
		final TimingLog timing = new TimingLog();
		Thread thread = new RequestThread(this, url, timing, handler);
		thread.start();
	}

	public String getServletPath() {
		return servletPath;
	}

	public void setServletPath(String servletPath) {
		this.servletPath = servletPath;
	}
}
