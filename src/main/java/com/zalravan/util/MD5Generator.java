/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex.
 */
package com.zalravan.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Generator {

	/**
	 * 字符串的32位小写MD5
	 */
	public static String generate(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder buf = new StringBuilder();
			for (byte b : digest) {
				// %02x pads each byte to two digits, so 0x0a gives "0a" and the 16 bytes give 32
				// characters; a negative byte prints as its unsigned value, -1 as "ff".
				buf.append(String.format("%02x", b));
			}
			return buf.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}
}
