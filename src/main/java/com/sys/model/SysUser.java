/*
 * Plain mutable record for a system user account: name, password with a separate salt, role code,
 * delete flag, login count, and creation and last-login dates. The class has no behavior beyond
 * getters and setters.
 */
package com.sys.model;

import java.util.Date;

public class SysUser {
    private Integer userId;
    private String userName;
    private String password;
    /**
     * password and userSalt are stored apart, and this class neither hashes nor compares them.
     */
    private String userSalt;
    private Integer role;
    /**
     * isdel, role and loginCount are boxed Integers that stay null until set, so unboxing them
     * unchecked throws.
     */
    private Integer isdel;
    private Integer loginCount;
    private Date createDate;
    private Date lastLoginDate;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserSalt() {
		return userSalt;
	}

	public void setUserSalt(String userSalt) {
		this.userSalt = userSalt;
	}

	public Integer getRole() {
		return role;
	}

	public void setRole(Integer role) {
		this.role = role;
	}

	public Integer getIsdel() {
		return isdel;
	}

	public void setIsdel(Integer isdel) {
		this.isdel = isdel;
	}

	public Integer getLoginCount() {
		return loginCount;
	}

	public void setLoginCount(Integer loginCount) {
		this.loginCount = loginCount;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastLoginDate() {
		return lastLoginDate;
	}

	public void setLastLoginDate(Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}
}
