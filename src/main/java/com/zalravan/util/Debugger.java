/*
 * Throws a ZAException carrying the given code whenever a condition is false.
 */
package com.zalravan.util;

import com.zalravan.core.ZAException;

public class Debugger {

	/**
	 * 条件不成立时抛出带错误码的业务异常
	 */
	public static void doAssert(boolean condition, int code, String format, Object... args) throws ZAException {
		if (!condition) {
			// With no args the format is used as is, so a message containing % is not passed to
			// String.format.
			throw new ZAException(code, args.length == 0 ? format : String.format(format, args));
		}
	}
}
