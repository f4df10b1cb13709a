/*
 * Describes one scheduled run on a route: its number, id, departure time, remaining seats, a limit
 * value and a list of TicketCar fare entries, all text apart from the list. freeKidNum starts at
 * "0", so it reads as zero before any setter runs; every other field is null until set.
 */
package com.cmcc.fj12580.busticket.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 线路及车次信息
 */
public class LineCar implements Serializable {

	private String runsNo;
	private String runsId;
	private String runsTime;
	private String freeKidNum = "0";
	private String leftSeat;
	private ArrayList<TicketCar> ticketCar;
	private String limt;

	public ArrayList<TicketCar> getTicketCar() {
		return ticketCar;
	}

	/**
	 * Stores the given list itself, so later changes made by the caller show through getTicketCar.
	 */
	public void setTicketCar(ArrayList<TicketCar> ticketCar) {
		this.ticketCar = ticketCar;
	}

	public String getRunsTime() {
		return runsTime;
	}

	public void setRunsTime(String runsTime) {
		this.runsTime = runsTime;
	}

	public String getLeftSeat() {
		return leftSeat;
	}

	public void setLeftSeat(String leftSeat) {
		this.leftSeat = leftSeat;
	}

	public String getRunsId() {
		return runsId;
	}

	public void setRunsId(String runsId) {
		this.runsId = runsId;
	}

	public String getRunsNo() {
		return runsNo;
	}

	public void setRunsNo(String runsNo) {
		this.runsNo = runsNo;
	}

	public String getLimt() {
		return limt;
	}

	public void setLimt(String limt) {
		this.limt = limt;
	}

	public String getFreeKidNum() {
		return freeKidNum;
	}

	public void setFreeKidNum(String freeKidNum) {
		this.freeKidNum = freeKidNum;
	}

}
