/*
 * Mutable bean for an order record: orderid, ckuId, username, spPrices, payconfirm, add time and
 * spIntegral, all set through setters without any validation.
 */
package com.zalravan.model;

import java.math.BigDecimal;
import java.util.Date;

public class SPOrderInfo {
	private String orderid;
	private String ckuId;
	private String username;
	/**
	 * Stored as BigDecimal like the SPCarts prices; nothing in this class sums cart lines into it.
	 */
	private BigDecimal spPrices;
	private String payconfirm;
	private Date addTime;
	private Integer spIntegral;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getCkuId() {
		return ckuId;
	}

	public void setCkuId(String ckuId) {
		this.ckuId = ckuId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public BigDecimal getSpPrices() {
		return spPrices;
	}

	public void setSpPrices(BigDecimal spPrices) {
		this.spPrices = spPrices;
	}

	public String getPayconfirm() {
		return payconfirm;
	}

	public void setPayconfirm(String payconfirm) {
		this.payconfirm = payconfirm;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public Integer getSpIntegral() {
		return spIntegral;
	}

	public void setSpIntegral(Integer spIntegral) {
		this.spIntegral = spIntegral;
	}
}
