/*
 * Mutable bean for one cart line: product pid and count pcount, the orderid and ckuId it belongs
 * to, totalPrice, spPrice, spIntegral and the add time, with plain getters and setters.
 */
package com.zalravan.model;

import java.math.BigDecimal;
import java.util.Date;

public class SPCarts {
	private Integer pid;
	private Integer pcount;
	private String orderid;
	private String ckuId;
	/**
	 * totalPrice and spPrice are stored separately; nothing here derives totalPrice from spPrice
	 * and pcount, so the setters accept values that do not agree.
	 */
	private BigDecimal totalPrice;
	private Date addTime;
	private Integer spIntegral;
	private BigDecimal spPrice;

	public Integer getPid() {
		return pid;
	}

	public void setPid(Integer pid) {
		this.pid = pid;
	}

	public Integer getPcount() {
		return pcount;
	}

	public void setPcount(Integer pcount) {
		this.pcount = pcount;
	}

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

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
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

	public BigDecimal getSpPrice() {
		return spPrice;
	}

	public void setSpPrice(BigDecimal spPrice) {
		this.spPrice = spPrice;
	}
}
