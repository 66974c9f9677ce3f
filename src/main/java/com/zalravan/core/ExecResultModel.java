/*
 * Result envelope holding a code, a message, an item list and a total, which serialises itself to
 * JSON through getToJson.
 */
package com.zalravan.core;

import java.util.List;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;

/**
 * 执行结果: rc, msg, items, total
 */
public class ExecResultModel<T> {

	/**
	 * rc is a primitive, so it defaults to 0, while total stays null until set.
	 */
	private int rc;

	private String msg;

	private List<T> items;

	private Long total;

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<T> getItems() {
		return items;
	}

	public void setItems(List<T> items) {
		this.items = items;
	}

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public String getToJson() {
		JsonConfig config = new JsonConfig();
		// getToJson is itself a bean getter, so without this exclusion json-lib would call it
		// again while serialising and recurse.
		config.setExcludes(new String[] { "toJson" });
		return JSONObject.fromObject(this, config).toString();
	}
}
