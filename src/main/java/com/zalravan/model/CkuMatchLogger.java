/*
 * Plain record of one logged request: id, time, HTTP method, URL, remote address, user id and
 * parameters. It is written through CkuMatchLoggerUtil.saveLoggerToDB.
 */
package com.zalravan.model;

import java.util.Date;

public class CkuMatchLogger {
    /**
     * id is a String, and nothing here generates it.
     */
    private String id;
    private Date addTime;
    private String method;
    private String url;
    private String remoteAddr;
    private String userId;
    /**
     * param is a single String, so multiple parameters must be flattened into it by the caller.
     */
    private String param;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRemoteAddr() {
		return remoteAddr;
	}

	public void setRemoteAddr(String remoteAddr) {
		this.remoteAddr = remoteAddr;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
}
