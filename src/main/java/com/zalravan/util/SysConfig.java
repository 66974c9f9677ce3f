/*
 * Loads sysconfig.properties from the classpath root once, when the class is initialized, and
 * serves its values through one shared instance.
 */
package com.zalravan.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 系统配置: classpath 下的 sysconfig.properties
 */
public class SysConfig {

	private static final SysConfig INSTANCE = new SysConfig();

	private final Properties properties = new Properties();

	private SysConfig() {
		try (InputStream in = SysConfig.class.getResourceAsStream("/sysconfig.properties")) {
			// If the file is absent, in is null and load throws NullPointerException, not the
			// IOException caught below.
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("sysconfig.properties", e);
		}
	}

	public static SysConfig getInstance() {
		return INSTANCE;
	}

	public String getProperty(String key) {
		// Returns null for a key the file does not define.
		return properties.getProperty(key);
	}
}
