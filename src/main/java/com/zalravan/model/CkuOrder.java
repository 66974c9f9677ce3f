/*
 * Mutable pair of an order id string and an Integer type id.
 */
package com.zalravan.model;

public class CkuOrder {
	private String orderID;
	private Integer typeId;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}
}
