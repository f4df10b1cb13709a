/*
 * Performs one request off the caller's thread. It asks the owning BaseRequest for a packet, POSTs
 * it as a binary frame over HttpURLConnection, lets the owner parse a 200 reply, then sends the
 * handler a Message whose arg1 carries the outcome. arg1 is HTTP_OK on success, the HTTP status
 * for any other code, ResultCode.TIMEOUT for the three timeout exceptions and
 * ResultCode.NETWORK_ERROR for anything else. TimingLog records the start and end times and a
 * timeout flag.
 */
package com.cmcc.fj12580.net;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.TimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

class RequestThread extends Thread {
	
	private final String url;
	private final TimingLog timing;
	private final Handler handler;
	final BaseRequest owner;

	RequestThread(BaseRequest baseRequest, String url, TimingLog timing,
			Handler handler) {
		this.owner = baseRequest;
		this.url = url;
		this.timing = timing;
		this.handler = handler;
	}

	public void run() {
		TimingLog.logErrorMessage("*******url******" + url);

		BaseServiceRequest requestPacket = owner.createPacket();
		timing.setLogPrefix(requestPacket.getServiceCode() + "");
		timing.setBeginTime(System.currentTimeMillis());
		Message msgHandle = Message.obtain();
		try {
				HttpURLConnection conn = null;
				URL u = new URL(url);
				conn = (HttpURLConnection) u.openConnection();
				// The cookie must be set before getOutputStream connects, since request properties
				// cannot be changed once the connection is made.
				owner.setStatCookie(conn, requestPacket.getServiceCode(), requestPacket.getParams());
				conn.setDoOutput(true);
				conn.setDoInput(true);
				conn.setUseCaches(false);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-type",
						"application/x-java-serialized-object");
				// Both limits are 50000 ms, that is 50 seconds for connecting and 50 seconds for
				// reading the reply.
				conn.setConnectTimeout(50000);
				conn.setReadTimeout(50000);
				DataOutputStream out = new DataOutputStream(conn.getOutputStream());
				byte[] params = requestPacket.buildBody();

				// Frame order: protocol version, message type byte, service code, body length, key
				// bytes, header, body; the length counts only the body bytes, not the key or
				// header.
				out.write(ByteConverter.toBytes(requestPacket.getProtocolVersion()));
				out.writeByte(requestPacket.getMessageType());
				out.write(ByteConverter.toBytes(requestPacket.getServiceCode()));
				out.write(ByteConverter.toBytes(params.length));

				out.write(BaseServiceRequest.getKeyBytes());
				out.write(requestPacket.getHeader());
				out.write(params);

				out.flush();
				out.close();
				if (conn.getResponseCode() == 200) {
					TimingLog
							.logErrorMessage("********conn.getResponseCode() == 200, request success*******"
									+ url);
					// get responsePacket
					InputStream is = conn.getInputStream();
					msgHandle.arg1 = HttpURLConnection.HTTP_OK;
					// Parsing runs here, before the message is sent, so responsePacket and
					// responseBody are already filled when the handler receives it.
					owner.parseResponse(is);
				} else {
					msgHandle.arg1 = conn.getResponseCode();
					TimingLog
							.logErrorMessage("********conn.getResponseCode() != 200, server erro *******");
				}
			
		} catch (SocketTimeoutException e) {
			msgHandle.arg1 = ResultCode.TIMEOUT;
			timing.setTimeOut(true);
			TimingLog.logErrorMessage(e.toString());
		} catch (TimeoutException e) {
			msgHandle.arg1 = ResultCode.TIMEOUT;
			timing.setTimeOut(true);
			TimingLog.logErrorMessage(e.toString());
		} catch (ConnectTimeoutException e) {
			msgHandle.arg1 = ResultCode.TIMEOUT;
			timing.setTimeOut(true);
			TimingLog.logErrorMessage(e.toString());
		} catch (Exception e) {
			Log.e("jdoe_trace", "********error *******" + e.toString());
			msgHandle.arg1 = ResultCode.NETWORK_ERROR;
		}
		/* Send a message back to the caller */
		handler.sendMessage(msgHandle);
		// The end time is taken after the message is posted, so the measured span includes the
		// send call.
		timing.setEndTime(System.currentTimeMillis());
	}
}
