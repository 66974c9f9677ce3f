/*
 * Builds a JSON reply as an ordered map that starts with "rc", then optionally "msg", then extra
 * keys. It is serialised with a shared config that renders date values as text.
 */
package com.zalravan.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * REST通用返回值对象: {"rc":0,"msg":...,key:value}
 */
public class RESTResponse {

	private static final JsonConfig JSON_CONFIG = new JsonConfig();
	static {
		// A new SimpleDateFormat is created per value because this config is static and shared
		// across threads, and SimpleDateFormat is not thread-safe. Null dates stay null.
		JsonValueProcessor dates = new JsonValueProcessor() {
			public Object processArrayValue(Object value, JsonConfig config) {
				return format(value);
			}

			public Object processObjectValue(String key, Object value, JsonConfig config) {
				return format(value);
			}

			private Object format(Object value) {
				return value == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
			}
		};
		JSON_CONFIG.registerJsonValueProcessor(Date.class, dates);
		JSON_CONFIG.registerJsonValueProcessor(java.sql.Timestamp.class, dates);
		JSON_CONFIG.registerJsonValueProcessor(java.sql.Date.class, dates);
	}

	/**
	 * LinkedHashMap keeps insertion order, so "rc" is always emitted first.
	 */
	private final Map<String, Object> data = new LinkedHashMap<String, Object>();

	public RESTResponse() {
		data.put("rc", 0);
	}

	public RESTResponse(int rc, String msg) {
		data.put("rc", rc);
		data.put("msg", msg);
	}

	/**
	 * The put runs after this(), so passing the key "rc" overwrites the 0.
	 */
	public RESTResponse(String key, Object value) {
		this();
		data.put(key, value);
	}

	/**
	 * A ZAException keeps its own code, and any other exception gets -1. A null message falls back
	 * to the class name, so a bare NullPointerException gives
	 * {"rc":-1,"msg":"java.lang.NullPointerException"}.
	 */
	public RESTResponse(Exception e) {
		this(e instanceof ZAException ? ((ZAException) e).getCode() : -1,
				e.getMessage() != null ? e.getMessage() : e.getClass().getName());
	}

	public String toJson() {
		return JSONObject.fromObject(data, JSON_CONFIG).toString();
	}
}
