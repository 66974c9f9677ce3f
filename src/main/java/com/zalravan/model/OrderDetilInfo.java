/*
 * Read-only holder filled once by its seven-argument constructor with the studbook number,
 * dogCord, ckuDltype, payout, ckuYjtype, a list of match messages and an age group; only getters
 * follow.
 */
package com.zalravan.model;

import java.util.List;

public class OrderDetilInfo {
	private String ckuStudbookNum;
	private String dogCord;
	private String ckuDltype;
	private String payout;
	private String ckuYjtype;
	private List<String> matchMsg;
	private String ageGroup;

	public OrderDetilInfo(String ckuStudbookNum, String dogCord, String ckuDltype, String payout, String ckuYjtype, List<String> matchMsg, String ageGroup) {
		this.ckuStudbookNum = ckuStudbookNum;
		this.dogCord = dogCord;
		this.ckuDltype = ckuDltype;
		this.payout = payout;
		this.ckuYjtype = ckuYjtype;
		// The list reference is kept as given, so later changes the caller makes to it show
		// through getMatchMsg, and null stays null.
		this.matchMsg = matchMsg;
		this.ageGroup = ageGroup;
	}

	public String getCkuStudbookNum() {
		return ckuStudbookNum;
	}

	public String getDogCord() {
		return dogCord;
	}

	public String getCkuDltype() {
		return ckuDltype;
	}

	public String getPayout() {
		return payout;
	}

	public String getCkuYjtype() {
		return ckuYjtype;
	}

	public List<String> getMatchMsg() {
		return matchMsg;
	}

	public String getAgeGroup() {
		return ageGroup;
	}
}
