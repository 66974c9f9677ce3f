/*
 * Sends HTTP requests with HttpURLConnection and returns the status code and body text. get and
 * delete put the parameters in the query string, post sends them as a URL-encoded form body, and
 * postBody sends a given string. All four go through send, which sets timeouts and headers, writes
 * any body and reads the reply.
 */
package com.zalravan.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP 客户端: GET / POST / DELETE
 */
public class HttpClientUtil {

	public static HttpResult get(Map<String, String> headers, String url, Map<String, String> params) throws Exception {
		return send("GET", headers, withQuery(url, params), null);
	}

	public static HttpResult delete(Map<String, String> headers, String url, Map<String, String> params) throws Exception {
		return send("DELETE", headers, withQuery(url, params), null);
	}

	public static HttpResult post(Map<String, String> headers, String url, Map<String, String> params) throws Exception {
		// A null map still posts an empty body, so the request keeps its POST method and form
		// content type.
		return send("POST", headers, url, params == null ? "" : encode(params));
	}

	public static HttpResult postBody(Map<String, String> headers, String url, String body) throws Exception {
		return send("POST", headers, url, body);
	}

	private static String withQuery(String url, Map<String, String> params) throws Exception {
		if (params == null || params.isEmpty()) {
			return url;
		}
		// Appends with & when the URL already has a query: "/a?x=1" plus {y=2} gives "/a?x=1&y=2".
		return url + (url.contains("?") ? "&" : "?") + encode(params);
	}

	private static String encode(Map<String, String> params) throws Exception {
		StringBuilder buf = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (buf.length() > 0) {
				buf.append('&');
			}
			// Keys and values are encoded as UTF-8 in the map's iteration order; a null value
			// makes URLEncoder throw NullPointerException.
			buf.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}
		return buf.toString();
	}

	private static HttpResult send(String method, Map<String, String> headers, String url, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		// Connect timeout is 10 s and read timeout 30 s; exceeding either throws
		// SocketTimeoutException to the caller.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		if (body != null) {
			// Set before the caller's headers, so a Content-Type given in headers replaces it.
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		}
		if (headers != null) {
			for (Map.Entry<String, String> e : headers.entrySet()) {
				conn.setRequestProperty(e.getKey(), e.getValue());
			}
		}
		if (body != null) {
			conn.setDoOutput(true);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		int code = conn.getResponseCode();
		// For status 400 and above the body comes from the error stream, so error replies are
		// returned, not thrown; a null error stream gives an empty body.
		InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (in != null) {
			try (InputStream is = in) {
				is.transferTo(bytes);
			}
		}
		conn.disconnect();
		// The body is decoded as UTF-8 whatever charset the server declares.
		return new HttpResult(code, bytes.toString("UTF-8"));
	}
}
