/*
 * Models a second-level category with a name, a code string and an int count. Category holds a
 * list of these, and each field is read and set only through its own accessor pair.
 */
package com.cmcc.fj12580.beans;

public class SecondCategory {
	private String secondClassName;
	private String secondClassNo;
	private int number;

	public String getSecondClassName() {
		return secondClassName;
	}

	public void setSecondClassName(String secondClassName) {
		this.secondClassName = secondClassName;
	}

	public String getSecondClassNo() {
		return secondClassNo;
	}

	public void setSecondClassNo(String secondClassNo) {
		this.secondClassNo = secondClassNo;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

}
