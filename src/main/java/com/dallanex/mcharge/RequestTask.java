/*
 * Mutable record of one request, created by RequestDispatcher and carried in a Message to its
 * handler; mode holds the request code and state starts at 0.
 */
package com.dallanex.mcharge;

import android.os.Handler;

import java.util.ArrayList;

public class RequestTask {
	final RequestDispatcher owner;
	public int type;
	public int mode;
	public String url;
	public Handler callback;
	public ArrayList params;
	public Object result;
	public int state;

	public RequestTask(RequestDispatcher owner) {
		this.owner = owner;
		state = 0;
	}
}
