/*
 * Carries a message row with title and content text, type and status codes, a creation time and
 * two owner ids, and can copy itself through clone.
 */
package com.dralara.model;

import java.util.Date;

/**
 * id and sysUserId are Integers but userId is a Long. All are boxed, so any of them may be null.
 */
public class CabMymessage implements Cloneable {
    private Integer id;
    private String title;
    private String content;
    private Integer type;
    private Integer status;
    private Date createTime;
    private Integer sysUserId;
    private Long userId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(Integer sysUserId) {
		this.sysUserId = sysUserId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public CabMymessage clone() {
		try {
			return (CabMymessage) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
}
