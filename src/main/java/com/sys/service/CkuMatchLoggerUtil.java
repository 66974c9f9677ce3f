/*
 * Gives static code access to the logger mapper. Spring calls setApplicationContext on this
 * component, which stores the mapper in a static field that saveLoggerToDB then uses.
 */
package com.sys.service;

import com.zalravan.dao.CkuMatchLoggerMapper;
import com.zalravan.model.CkuMatchLogger;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 操作日志入库(供非 Spring 管理的过滤器静态调用)
 */
@Component
public class CkuMatchLoggerUtil implements ApplicationContextAware {

	private static CkuMatchLoggerMapper ckuMatchLoggerMapper;

	@Override
	public void setApplicationContext(ApplicationContext context) {
		ckuMatchLoggerMapper = context.getBean(CkuMatchLoggerMapper.class);
	}

	/**
	 * If this is called before Spring has initialised this component, the static field is still
	 * null and the call throws NullPointerException.
	 */
	public static void saveLoggerToDB(CkuMatchLogger logger) {
		ckuMatchLoggerMapper.insert(logger);
	}
}
