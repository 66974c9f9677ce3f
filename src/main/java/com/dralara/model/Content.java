/*
 * Plain mutable record of a content item: Long id, title, body text and creation time, with no
 * logic of its own.
 */
package com.dralara.model;

import java.util.Date;

public class Content {
	private Long id;
	private String title;
	private String content;
	private Date createTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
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

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
