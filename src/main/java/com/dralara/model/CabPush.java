/*
 * Plain mutable record for a push entry: content text, type and typeId codes, creator id, creation
 * date, status and a push flag. Every field is a boxed Integer, a String or a Date, so each starts
 * as null until set. The class adds no validation or behavior of its own.
 */
package com.dralara.model;

import java.util.Date;

public class CabPush {
    private Integer id;
    private String content;
    private Integer type;
    private Integer typeId;
    private Integer createUser;
    private Date createDate;
    /**
     * status and isPush are separate fields, and nothing here ties one to the other.
     */
    private Integer status;
    private Integer isPush;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public Integer getCreateUser() {
		return createUser;
	}

	public void setCreateUser(Integer createUser) {
		this.createUser = createUser;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getIsPush() {
		return isPush;
	}

	public void setIsPush(Integer isPush) {
		this.isPush = isPush;
	}
}
