/*
 * Writes an operation-log record for every request, then lets the request through or sends the
 * browser to the login page. Logging runs before the login check, so requests that end in a
 * redirect are recorded too. A request passes when its path, with the context path removed, is the
 * login page or the login action, or when its session holds a "user" attribute.
 */
package com.sys.controller;

import com.zalravan.model.CkuMatchLogger;
import com.sys.service.CkuMatchLoggerUtil;

import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * 记录访问过滤器
 * 
 * @ClassName com.sys.controller.LogFilter
 */
public class LogFilter implements Filter {

	/**
	 * Writes each request's URI and parameter map to the application log, in addition to the
	 * database log record.
	 */
	private static final Logger logger = Logger.getLogger(LogFilter.class);

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		System.out.println("----过滤器初始化----");
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {

		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpServletResponse httpResponse = (HttpServletResponse) response;
		String uri = httpRequest.getRequestURI();
		// getSession() with no argument creates a session when none exists, so this call always
		// returns a session that the log step and the login check can read.
		HttpSession httpSession = httpRequest.getSession();
		logger.info("uri========"+uri+";params========"+httpRequest.getParameterMap()+"====");
		//记录操作日志
		CkuMatchLogger operationLog = new CkuMatchLogger();
		operationLog.setAddTime(new Date());
		operationLog.setId(UUID.randomUUID().toString());
		operationLog.setMethod(httpRequest.getMethod());
		operationLog.setUrl(uri);
		operationLog.setRemoteAddr(httpRequest.getRemoteAddr());
		// The user id is filled in only when the session carries a "userId" attribute, so
		// anonymous requests are saved with no user.
		if(null!=httpSession && null!=httpSession.getAttribute("userId"))
			operationLog.setUserId(httpSession.getAttribute("userId").toString());
		// The parameter map's default toString is stored as-is, so the text depends on the
		// container's map implementation.
		operationLog.setParam(httpRequest.getParameterMap().toString());
		CkuMatchLoggerUtil.saveLoggerToDB(operationLog);
		//end 记录操作日志
		
		String page = uri.substring(httpRequest.getContextPath().length());
		// page is the URI with the context path removed. For example, context "/app" and URI
		// "/app/login.jsp" give "/login.jsp", so the login page and login action pass without a
		// session user and the user is not redirected in a loop.
		if (page.equals("/login.jsp") || page.equals("/sys/login.do")) {
			chain.doFilter(request, response);
			return;
		}
		// 已经登录
		if (httpSession != null && httpSession.getAttribute("user") != null) {
			chain.doFilter(request, response);
			return;
		}

		// 重定向
		String contextPath = httpRequest.getContextPath();
		// Any request that is neither a login path nor carries a session "user" ends here without
		// reaching the chain.
		httpResponse.sendRedirect(contextPath + "/login.jsp");
	}

	@Override
	public void destroy() {
		System.out.println("----过滤器销毁----");
	}

}
