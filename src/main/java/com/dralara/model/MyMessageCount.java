/*
 * Holds four counters returned together as one summary: unread member messages, unpaid and paid
 * grooming orders, and CKU matches. It is a plain mutable bean whose counts start at zero.
 */
package com.dralara.model;

public class MyMessageCount {
	
	private long myMessageCount;//会员信
	private long myOrderCount;//我的美容未付款订单
	private long myCkuMatchCount;//我的CKU赛事
	private long myOrderPayCount;//我的美容已付款订单

	public long getMyOrderPayCount() {
		return myOrderPayCount;
	}

	public void setMyOrderPayCount(long myOrderPayCount) {
		this.myOrderPayCount = myOrderPayCount;
	}

	public MyMessageCount(){
	}
	
	/**
	 * This constructor leaves myOrderPayCount at 0, so callers that need it must call
	 * setMyOrderPayCount separately.
	 */
	public MyMessageCount(long myMessageCount,long myOrderCount,long myCkuMatchCount){
		this.myMessageCount = myMessageCount;
		this.myOrderCount = myOrderCount;
		this.myCkuMatchCount = myCkuMatchCount;
	}
	
	public long getMyMessageCount() {
		return myMessageCount;
	}

	public void setMyMessageCount(long myMessageCount) {
		this.myMessageCount = myMessageCount;
	}

	public long getMyOrderCount() {
		return myOrderCount;
	}

	public void setMyOrderCount(long myOrderCount) {
		this.myOrderCount = myOrderCount;
	}

	public long getMyCkuMatchCount() {
		return myCkuMatchCount;
	}

	public void setMyCkuMatchCount(long myCkuMatchCount) {
		this.myCkuMatchCount = myCkuMatchCount;
	}
	
}
