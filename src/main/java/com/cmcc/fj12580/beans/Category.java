/*
 * Models a first-level category: its name, a code string, an int count, the list of SecondCategory
 * entries under it, and three icon strings. Every field starts as null or 0 and changes only
 * through its setter. A caller reading the child list must therefore allow for null when nothing
 * was set.
 */
package com.cmcc.fj12580.beans;

import java.util.List;

public class Category {
	private String firstClassName;
	private String firstClassNo;
	/**
	 * A plain int, so it reads 0 until set and cannot be told apart from a real count of zero.
	 */
	private int number;

	/**
	 * The setter stores this list reference and the getter returns it, so a caller who changes the
	 * list also changes what this object holds.
	 */
	private List<SecondCategory> secondClassList;

	private String dropSelectIcon;
	private String dropNstIcon;
	private String moreIcon;

	public String getFirstClassName() {
		return firstClassName;
	}

	public void setFirstClassName(String firstClassName) {
		this.firstClassName = firstClassName;
	}

	public String getFirstClassNo() {
		return firstClassNo;
	}

	public void setFirstClassNo(String firstClassNo) {
		this.firstClassNo = firstClassNo;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public List<SecondCategory> getSecondClassList() {
		return secondClassList;
	}

	public void setSecondClassList(List<SecondCategory> secondClassList) {
		this.secondClassList = secondClassList;
	}

	public String getDropSelectIcon() {
		return dropSelectIcon;
	}

	public void setDropSelectIcon(String dropSelectIcon) {
		this.dropSelectIcon = dropSelectIcon;
	}

	public String getDropNstIcon() {
		return dropNstIcon;
	}

	public void setDropNstIcon(String dropNstIcon) {
		this.dropNstIcon = dropNstIcon;
	}

	public String getMoreIcon() {
		return moreIcon;
	}

	public void setMoreIcon(String moreIcon) {
		this.moreIcon = moreIcon;
	}

}
