package com.zalravan;

import com.sys.controller.LogFilter;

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
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The program's own Spring and MVC config against MariaDB and the stand-ins (scripts/setup.sh),
 * with LogFilter on the admin paths as web.xml registers it.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration({ "classpath:applicationContext.xml", "classpath:spring-mvc.xml" })
public abstract class AbstractWebTest {

	@Autowired
	protected WebApplicationContext wac;

	protected MockMvc mvc;

	protected JdbcTemplate jdbc;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		jdbc = new JdbcTemplate(dataSource);
	}

	@Before
	public void setUpMvc() {
		mvc = MockMvcBuilders.webAppContextSetup(wac)
				.addFilter(new LogFilter(), "/sys/*", "/live/*", "/cabPush/*", "/message/*", "/index.jsp").build();
	}

	protected JSONObject json(ResultActions r) throws Exception {
		return JSONObject.fromObject(r.andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8));
	}
}
