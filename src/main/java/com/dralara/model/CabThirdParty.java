/*
 * Plain mutable record linking a user to external account identifiers, with creation and update
 * times. Nothing here sets the timestamps, so callers must fill createTime and updateTime.
 */
package com.dralara.model;

import java.util.Date;

public class CabThirdParty {
	private Integer id;
	/**
	 * cabUserId is numeric while ckuUserId is a String, so the two ids cannot be compared
	 * directly.
	 */
	private Integer cabUserId;
	private String ckuUserId;
	/**
	 * wx, qq, sina, tcb and phone are independent Strings, and any combination of them may be
	 * null.
	 */
	private String wx;
	private String qq;
	private String sina;
	private String tcb;
	private String phone;
	private Date createTime;
	private Date updateTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getCabUserId() {
		return cabUserId;
	}

	public void setCabUserId(Integer cabUserId) {
		this.cabUserId = cabUserId;
	}

	public String getCkuUserId() {
		return ckuUserId;
	}

	public void setCkuUserId(String ckuUserId) {
		this.ckuUserId = ckuUserId;
	}

	public String getWx() {
		return wx;
	}

	public void setWx(String wx) {
		this.wx = wx;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getSina() {
		return sina;
	}

	public void setSina(String sina) {
		this.sina = sina;
	}

	public String getTcb() {
		return tcb;
	}

	public void setTcb(String tcb) {
		this.tcb = tcb;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
