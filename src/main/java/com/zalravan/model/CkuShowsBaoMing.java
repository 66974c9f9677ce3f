/*
 * Plain mutable record of one entry row, with thirty-five fields named for the dog, its owner, its
 * parents, the breed, the show and the payment. Every field has a plain getter and setter with no
 * checks, so nothing here enforces required fields or formats. Most values are Strings; only birth
 * and addTime are Dates, payPid is an Integer and orderPrice is a BigDecimal.
 */
package com.zalravan.model;

import java.math.BigDecimal;
import java.util.Date;

public class CkuShowsBaoMing {
	/**
	 * Identifiers such as ckuStudbookNum, foreignStudbookNum, microchipNo, entryNo and userNo are
	 * Strings. Leading zeros and letters survive, but ordering and equality are textual.
	 */
	private String ckuStudbookNum;
	/**
	 * payout and infoConfirm have the same names and String type as in CkuGjdl, and nothing here
	 * links or converts between the two classes.
	 */
	private String payout;
	private String showNum;
	private String ageGroup;
	private String entryNo;
	private String dogOwner;
	private String dogOwnerE;
	private String userNo;
	private String remark;
	/**
	 * entryFee is a String while orderPrice below is a BigDecimal, so comparing or summing them
	 * needs an explicit parse.
	 */
	private String entryFee;
	/**
	 * leaveCancel, showLeave and delTag are Strings rather than booleans, so any flag values are
	 * plain text that callers must compare.
	 */
	private String leaveCancel;
	private String showLeave;
	private String breedName;
	private String breedNameE;
	private String fciCode;
	private String breedGroup;
	private String dogName;
	private String gender;
	/**
	 * birth is a mutable Date held by reference, and the getter returns that same object.
	 */
	private Date birth;
	private String foreignStudbookNum;
	private String microchipNo;
	/**
	 * The sire and dam numbers and names are flat, separate fields, and nothing here ties each
	 * number to its matching name.
	 */
	private String fstudbookNum;
	private String fdogName;
	private String mdogName;
	private String mstudbookNum;
	private String breeder;
	private String optUser;
	/**
	 * payPid is a boxed Integer that may be null when unset, so unboxing it unchecked throws.
	 */
	private Integer payPid;
	/**
	 * BigDecimal keeps exact decimal amounts, with whatever scale the setter is given.
	 */
	private BigDecimal orderPrice;
	private String runningNumber;
	/**
	 * addTime, like birth, is never filled here, so callers must set it.
	 */
	private Date addTime;
	private String payCkuid;
	/**
	 * sponsorDetil is a single String, so any structured sponsor data has to be encoded into it by
	 * the caller.
	 */
	private String sponsorDetil;
	private String delTag;
	private String infoConfirm;

	public String getCkuStudbookNum() {
		return ckuStudbookNum;
	}

	public void setCkuStudbookNum(String ckuStudbookNum) {
		this.ckuStudbookNum = ckuStudbookNum;
	}

	public String getPayout() {
		return payout;
	}

	public void setPayout(String payout) {
		this.payout = payout;
	}

	public String getShowNum() {
		return showNum;
	}

	public void setShowNum(String showNum) {
		this.showNum = showNum;
	}

	public String getAgeGroup() {
		return ageGroup;
	}

	public void setAgeGroup(String ageGroup) {
		this.ageGroup = ageGroup;
	}

	public String getEntryNo() {
		return entryNo;
	}

	public void setEntryNo(String entryNo) {
		this.entryNo = entryNo;
	}

	public String getDogOwner() {
		return dogOwner;
	}

	public void setDogOwner(String dogOwner) {
		this.dogOwner = dogOwner;
	}

	public String getDogOwnerE() {
		return dogOwnerE;
	}

	public void setDogOwnerE(String dogOwnerE) {
		this.dogOwnerE = dogOwnerE;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getEntryFee() {
		return entryFee;
	}

	public void setEntryFee(String entryFee) {
		this.entryFee = entryFee;
	}

	public String getLeaveCancel() {
		return leaveCancel;
	}

	public void setLeaveCancel(String leaveCancel) {
		this.leaveCancel = leaveCancel;
	}

	public String getShowLeave() {
		return showLeave;
	}

	public void setShowLeave(String showLeave) {
		this.showLeave = showLeave;
	}

	public String getBreedName() {
		return breedName;
	}

	public void setBreedName(String breedName) {
		this.breedName = breedName;
	}

	public String getBreedNameE() {
		return breedNameE;
	}

	public void setBreedNameE(String breedNameE) {
		this.breedNameE = breedNameE;
	}

	public String getFciCode() {
		return fciCode;
	}

	public void setFciCode(String fciCode) {
		this.fciCode = fciCode;
	}

	public String getBreedGroup() {
		return breedGroup;
	}

	public void setBreedGroup(String breedGroup) {
		this.breedGroup = breedGroup;
	}

	public String getDogName() {
		return dogName;
	}

	public void setDogName(String dogName) {
		this.dogName = dogName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Date getBirth() {
		return birth;
	}

	public void setBirth(Date birth) {
		this.birth = birth;
	}

	public String getForeignStudbookNum() {
		return foreignStudbookNum;
	}

	public void setForeignStudbookNum(String foreignStudbookNum) {
		this.foreignStudbookNum = foreignStudbookNum;
	}

	public String getMicrochipNo() {
		return microchipNo;
	}

	public void setMicrochipNo(String microchipNo) {
		this.microchipNo = microchipNo;
	}

	public String getFstudbookNum() {
		return fstudbookNum;
	}

	public void setFstudbookNum(String fstudbookNum) {
		this.fstudbookNum = fstudbookNum;
	}

	public String getFdogName() {
		return fdogName;
	}

	public void setFdogName(String fdogName) {
		this.fdogName = fdogName;
	}

	public String getMdogName() {
		return mdogName;
	}

	public void setMdogName(String mdogName) {
		this.mdogName = mdogName;
	}

	public String getMstudbookNum() {
		return mstudbookNum;
	}

	public void setMstudbookNum(String mstudbookNum) {
		this.mstudbookNum = mstudbookNum;
	}

	public String getBreeder() {
		return breeder;
	}

	public void setBreeder(String breeder) {
		this.breeder = breeder;
	}

	public String getOptUser() {
		return optUser;
	}

	public void setOptUser(String optUser) {
		this.optUser = optUser;
	}

	public Integer getPayPid() {
		return payPid;
	}

	public void setPayPid(Integer payPid) {
		this.payPid = payPid;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getRunningNumber() {
		return runningNumber;
	}

	public void setRunningNumber(String runningNumber) {
		this.runningNumber = runningNumber;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public String getPayCkuid() {
		return payCkuid;
	}

	public void setPayCkuid(String payCkuid) {
		this.payCkuid = payCkuid;
	}

	public String getSponsorDetil() {
		return sponsorDetil;
	}

	public void setSponsorDetil(String sponsorDetil) {
		this.sponsorDetil = sponsorDetil;
	}

	public String getDelTag() {
		return delTag;
	}

	public void setDelTag(String delTag) {
		this.delTag = delTag;
	}

	public String getInfoConfirm() {
		return infoConfirm;
	}

	public void setInfoConfirm(String infoConfirm) {
		this.infoConfirm = infoConfirm;
	}
}
