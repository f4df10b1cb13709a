package com.cmcc.fj12580.beans;

/**
 * The session id of a login.
 */
public class SessionIdBean {

	/**
	 * The only field. It holds the session id text as returned.
	 */
	private String sessionId;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

}
