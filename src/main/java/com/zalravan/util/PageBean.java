/*
 * Holds a start row and page size fixed at construction, plus a needCount flag that is always true
 * since nothing sets it.
 */
package com.zalravan.util;

/**
 * 分页参数: 起始行与每页条数
 */
public class PageBean {

	private long _start;

	private long _limit;

	private boolean needCount = true;

	public PageBean(long start, long limit) {
		this._start = start;
		this._limit = limit;
	}

	public long get_start() {
		return _start;
	}

	public long get_limit() {
		return _limit;
	}

	public boolean getNeedCount() {
		return needCount;
	}
}
