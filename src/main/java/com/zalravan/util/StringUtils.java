package com.zalravan.util;

public class StringUtils {

	/**
	 * 是否大陆手机号
	 */
	public static boolean isMobile(String s) {
		// Eleven digits: a 1, then 3 to 9, then nine more, e.g. 13812345678; null gives false.
		return s != null && s.matches("^1[3-9]\\d{9}$");
	}
}
