/*
 * Gives every web test the same fixtures built from the loaded context: a MockMvc rebuilt before
 * each test, a JdbcTemplate over the application's own DataSource for seeding and checking rows,
 * and helpers for a logged-in request and for reading JSON responses. Subclasses call mvc for
 * HTTP-level checks and jdbc for direct database assertions within the same test.
 */
package com.zalravan;

import com.sys.controller.LogFilter;
import com.sys.model.SysUser;

import javax.sql.DataSource;

import net.sf.json.JSONObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * 本程序自己的 Spring 与 MVC 配置, 连接 MariaDB 和替身服务 (scripts/setup.sh),
 * LogFilter 如 web.xml 所注册的那样挂在后台路径上
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration({ "classpath:applicationContext.xml", "classpath:spring-mvc.xml" })
public abstract class AbstractWebTest {

	@Autowired
	protected WebApplicationContext wac;

	protected MockMvc mvc;

	// Built in setDataSource from the injected DataSource rather than injected itself, so it reads
	// and writes the same database the services use.
	protected JdbcTemplate jdbc;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		jdbc = new JdbcTemplate(dataSource);
	}

	@Before
	public void setUpMvc() {
		// MockMvc does not read web.xml, so LogFilter is added by hand; rebuilding per test gives
		// each test a fresh MockMvc.
		mvc = MockMvcBuilders.webAppContextSetup(wac)
				.addFilter(new LogFilter(), "/sys/*", "/live/*", "/cabPush/*", "/message/*", "/index.jsp").build();
	}

	/** 以 id 为 7 的管理员登录后的请求 */
	protected MockHttpServletRequestBuilder admin(MockHttpServletRequestBuilder b) {
		// Only the id is filled in on this user.
		SysUser u = new SysUser();
		u.setUserId(7);
		return b.sessionAttr("user", u);
	}

	protected JSONObject json(ResultActions r) throws Exception {
		// Decodes the body as UTF-8 explicitly, since getContentAsString() without an argument
		// uses the response's own character encoding and Chinese messages would not match.
		return JSONObject.fromObject(r.andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8));
	}
}
