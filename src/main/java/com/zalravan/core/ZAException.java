/*
 * Unchecked exception that carries a fixed int error code alongside its message.
 */
package com.zalravan.core;

/**
 * 业务异常:带错误码
 */
public class ZAException extends RuntimeException {

	private final int code;

	public ZAException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
