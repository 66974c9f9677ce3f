/*
 * Static helpers that resolve the caller's user id from the request's "token" parameter through
 * TokenService.
 */
package com.dralara.service;

import com.zalravan.util.ServletUtils;
import com.sys.service.TokenService;

import javax.servlet.http.HttpServletRequest;

public class UserService {
	
	/**
	 * 验证用户ID是否合法
	 */
	public static long verifyUserId(HttpServletRequest request)
			throws Exception {
		String p = ServletUtils.getParameter(request, "token");
		long userId = TokenService.instance().verifyTokenUser(p);
		return userId;
	}
	
	/**
	 * 如果用户登录了，则返回用户ID。否则返回NULL
	 */
	public static Long getUserId(HttpServletRequest request)
			throws Exception {
		// Unlike verifyUserId, a missing or empty token gives null; a non-empty token still goes
		// through verifyTokenUser.
		String p = ServletUtils.getParameter(request, "token", null);
		if (p == null || "".equals(p)){return null;}
		
		long userId = TokenService.instance().verifyTokenUser(p);		
		return userId;
	}
}
