/*
 * Checks a phone's code by passing it to the mapper's useCode and asserting, with code -8, that
 * the returned count is positive.
 */
package com.dralara.service;

import com.dralara.dao.ValidationCodeMapper;
import com.zalravan.core.ZAException;
import com.zalravan.util.Debugger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ValidationCodeServiceImpl {
	@Autowired
	public ValidationCodeMapper validationCodeMapper;

	//验证码十分钟内有效,只能使用一次
	public void verifyCodeAndUse(String phone, String code) throws ZAException {
		// Any positive count passes the assertion, and zero fails it.
		Debugger.doAssert(validationCodeMapper.useCode(phone, code) > 0, -8, "验证码错误或已失效");
	}
}
