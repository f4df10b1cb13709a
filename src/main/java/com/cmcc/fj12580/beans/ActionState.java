/*
 * Carries an activity id and an int validity flag, each exposed through one getter and one setter.
 */
package com.cmcc.fj12580.beans;

public class ActionState {

	private int activityID;
	private int isvalid;
	public int getActivityID() {
		return activityID;
	}
	public void setActivityID(int activityID) {
		this.activityID = activityID;
	}
	public int getIsvalid() {
		return isvalid;
	}
	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}
	
}
