/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS5 padding, building a new Cipher
 * for each call from the aes_key setting.
 */
package com.zalravan.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密, 密钥取自配置 aes_key
 */
public class AESUtils {

	public static byte[] encrypt(byte[] data) throws Exception {
		return cipher(Cipher.ENCRYPT_MODE).doFinal(data);
	}

	public static byte[] decrypt(byte[] data) throws Exception {
		return cipher(Cipher.DECRYPT_MODE).doFinal(data);
	}

	private static Cipher cipher(int mode) throws Exception {
		// The key is the UTF-8 bytes of the setting, so it must be 16, 24 or 32 bytes long or init
		// throws.
		byte[] key = SysConfig.getInstance().getProperty("aes_key").getBytes(StandardCharsets.UTF_8);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, "AES"));
		return cipher;
	}
}
