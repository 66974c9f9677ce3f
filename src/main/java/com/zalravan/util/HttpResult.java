/*
 * Immutable pair of an HTTP status code and the response body text, as built by
 * HttpClientUtil.send.
 */
package com.zalravan.util;

/**
 * HTTP 调用结果: 状态码与响应体
 */
public class HttpResult {

	private final int resultCode;

	private final String responseBody;

	public HttpResult(int resultCode, String responseBody) {
		this.resultCode = resultCode;
		this.responseBody = responseBody;
	}

	public int getResultCode() {
		return resultCode;
	}

	public String getResponseBody() {
		return responseBody;
	}
}
