/*
 * Holds the availability or price text for each seat and sleeper class of a run, as one String per
 * class. Every field starts as "--", so a class the response never fills still shows a placeholder
 * instead of null. A setter given null replaces that placeholder.
 */
package com.cmcc.fj12580.busticket.bean;

import java.io.Serializable;

/**
 * 座位类型
 */
public class SeatType implements Serializable {

	// yz 硬座 yw_up 硬卧上 yw_down 硬卧下 yw_mid 硬卧中 rw_up 软卧上 rw_down 软卧下
	// dz1 豪华卧 dz2 豪华软卧
	private String yz = "--";
	private String yw_up = "--";
	private String yw_down = "--";
	private String yw_mid = "--";
	private String rw_up = "--";
	private String rw_down = "--";
	private String dz1 = "--";
	private String dz2 = "--";
	private String gjrw_up = "--";// 高级软卧上铺
	private String gjrw_down = "--";// 高级软卧下铺

	/**
	 * Getters return the stored text unchanged, including the "--" default.
	 */
	public String getYz() {
		return yz;
	}

	/**
	 * Setters accept any string, so a caller who wants the placeholder back must pass "--" itself.
	 */
	public void setYz(String yz) {
		this.yz = yz;
	}

	public String getYw_up() {
		return yw_up;
	}

	public void setYw_up(String yw_up) {
		this.yw_up = yw_up;
	}

	public String getYw_down() {
		return yw_down;
	}

	public void setYw_down(String yw_down) {
		this.yw_down = yw_down;
	}

	public String getYw_mid() {
		return yw_mid;
	}

	public void setYw_mid(String yw_mid) {
		this.yw_mid = yw_mid;
	}

	public String getRw_up() {
		return rw_up;
	}

	public void setRw_up(String rw_up) {
		this.rw_up = rw_up;
	}

	public String getRw_down() {
		return rw_down;
	}

	public void setRw_down(String rw_down) {
		this.rw_down = rw_down;
	}

	public String getDz1() {
		return dz1;
	}

	public void setDz1(String dz1) {
		this.dz1 = dz1;
	}

	public String getDz2() {
		return dz2;
	}

	public void setDz2(String dz2) {
		this.dz2 = dz2;
	}

	public String getGjrw_up() {
		return gjrw_up;
	}

	public void setGjrw_up(String gjrw_up) {
		this.gjrw_up = gjrw_up;
	}

	public String getGjrw_down() {
		return gjrw_down;
	}

	public void setGjrw_down(String gjrw_down) {
		this.gjrw_down = gjrw_down;
	}

}
