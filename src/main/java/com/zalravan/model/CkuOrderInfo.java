/*
 * Immutable summary of an order: a primitive long time, the id, a detail list, a BigDecimal total,
 * and payment way and state Strings. The constructor fixes all of them, and there are no setters.
 */
package com.zalravan.model;

import java.math.BigDecimal;
import java.util.List;

public class CkuOrderInfo {
	private long time;
	private String orderid;
	/**
	 * The list is stored as passed, so the caller's later changes show through getDetilList.
	 */
	private List<OrderDetil> detilList;
	private BigDecimal prices;
	private String payWay;
	private String payState;

	public CkuOrderInfo(long time, String orderid, List<OrderDetil> detilList, BigDecimal prices, String payWay, String payState) {
		this.time = time;
		this.orderid = orderid;
		this.detilList = detilList;
		this.prices = prices;
		this.payWay = payWay;
		this.payState = payState;
	}

	public long getTime() {
		return time;
	}

	public String getOrderid() {
		return orderid;
	}

	public List<OrderDetil> getDetilList() {
		return detilList;
	}

	public BigDecimal getPrices() {
		return prices;
	}

	public String getPayWay() {
		return payWay;
	}

	public String getPayState() {
		return payState;
	}
}
