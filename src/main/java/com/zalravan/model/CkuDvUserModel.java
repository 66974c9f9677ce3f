/*
 * Plain mutable record of four String fields: userId, ckuId, userName and passWord. All are null
 * until set, and nothing checks them.
 */
package com.zalravan.model;

public class CkuDvUserModel {
	private String userId;
	private String ckuId;
	private String userName;
	private String passWord;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCkuId() {
		return ckuId;
	}

	public void setCkuId(String ckuId) {
		this.ckuId = ckuId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
}
