/*
 * Plain bean holding a user's member number, ID number, name spelling, isnewuser flag and
 * membership end date, read and written only through its getters and setters.
 */
package com.zalravan.model;

import java.util.Date;

public class CkuUser {
	private String memberNum;
	private String idNum;
	private String nameSpelling;
	private String isnewuser;
	/**
	 * PublicService.memberStatus compares today with this date, and a null value there counts as
	 * not a valid member.
	 */
	private Date memberEndDate;

	public String getMemberNum() {
		return memberNum;
	}

	public void setMemberNum(String memberNum) {
		this.memberNum = memberNum;
	}

	public String getIdNum() {
		return idNum;
	}

	public void setIdNum(String idNum) {
		this.idNum = idNum;
	}

	public String getNameSpelling() {
		return nameSpelling;
	}

	public void setNameSpelling(String nameSpelling) {
		this.nameSpelling = nameSpelling;
	}

	public String getIsnewuser() {
		return isnewuser;
	}

	public void setIsnewuser(String isnewuser) {
		this.isnewuser = isnewuser;
	}

	public Date getMemberEndDate() {
		return memberEndDate;
	}

	public void setMemberEndDate(Date memberEndDate) {
		this.memberEndDate = memberEndDate;
	}
}
