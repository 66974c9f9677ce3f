/*
 * Holds one page of rows plus the total match count. The fields are public and are also exposed
 * through getters and setters.
 */
package com.zalravan.core;

import java.util.List;

/**
 * 分页查询结果
 */
public class PageBeanResult<T> {

	public List<T> list;

	public Long totalCount;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public Long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}
}
