/*
 * Reads request parameters as strings, Longs or Integers, either required or with a default, and
 * writes a RESTResponse as UTF-8 JSON. Required reads report error code -2 for a missing or empty
 * value and -3 for an unparsable number. The defaulted numeric reads still report -3 when a value
 * is present but malformed.
 */
package com.zalravan.util;

import com.zalravan.core.RESTResponse;
import com.zalravan.core.ZAException;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 请求参数读取与JSON输出
 */
public class ServletUtils {

	public static String getParameter(HttpServletRequest request, String name) throws ZAException {
		String value = request.getParameter(name);
		// Null and empty strings both count as missing; a blank string such as " " passes this
		// check.
		Debugger.doAssert(value != null && !value.isEmpty(), -2, "缺少参数: %s", name);
		return value;
	}

	public static String getParameter(HttpServletRequest request, String name, String defaultValue) {
		String value = request.getParameter(name);
		return value == null || value.isEmpty() ? defaultValue : value;
	}

	public static Long getParameterLong(HttpServletRequest request, String name) throws ZAException {
		String value = getParameter(request, name);
		try {
			// Trimming accepts " 42 ", but a blank value trims to "" and ends in code -3.
			return Long.valueOf(value.trim());
		} catch (NumberFormatException e) {
			throw new ZAException(-3, "参数格式错误: " + name);
		}
	}

	public static Long getParameterLong(HttpServletRequest request, String name, Long defaultValue) {
		String value = getParameter(request, name, null);
		// Falls back only when the value is absent or empty; a present value goes through the
		// strict parse, so "abc" raises -3 instead of returning the default.
		return value == null ? defaultValue : getParameterLong(request, name);
	}

	public static Integer getParameterInt(HttpServletRequest request, String name, Integer defaultValue) {
		String value = getParameter(request, name, null);
		try {
			return value == null ? defaultValue : Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			throw new ZAException(-3, "参数格式错误: " + name);
		}
	}

	public static PageBean getParameterBean(HttpServletRequest request) {
		// Paging defaults are start 0 and limit 20; the variant below uses limit 10.
		return new PageBean(getParameterLong(request, "_start", 0L), getParameterLong(request, "_limit", 20L));
	}

	public static PageBean getParameterBeanWith10(HttpServletRequest request) {
		return new PageBean(getParameterLong(request, "_start", 0L), getParameterLong(request, "_limit", 10L));
	}

	public static void writeResponse(HttpServletResponse response, RESTResponse result) throws IOException {
		// The encoding is set before getWriter so that the writer encodes in UTF-8; a null result
		// writes an empty JSON object.
		response.setCharacterEncoding("UTF-8");
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().write(result == null ? "{}" : result.toJson());
	}
}
