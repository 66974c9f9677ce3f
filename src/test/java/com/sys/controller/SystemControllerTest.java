/*
 * Drives the system admin controller through MockMvc using real sessions: a successful login
 * stores a SysUser under "user", and later requests reuse that session to reach the index page and
 * the /sys endpoints. The login helper returns its MockHttpSession so one test can act as two
 * different admins side by side. User names and logger ids carry a System.nanoTime() suffix so
 * rows left in the shared database by earlier runs never collide. Results are checked through the
 * view and model and also directly in sys_user and cku_match_logger via jdbc.
 */
package com.sys.controller;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.sys.model.SysUser;
import com.zalravan.AbstractWebTest;
import com.zalravan.core.PageBeanResult;

import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class SystemControllerTest extends AbstractWebTest {

	/**
	 * Posts the login form into a fresh session and asserts the expected view plus a message in
	 * the model, so callers pass "error" to check a refused login; the session is returned either
	 * way.
	 */
	private MockHttpSession login(String name, String pwd, String view) throws Exception {
		MockHttpSession s = new MockHttpSession();
		mvc.perform(post("/sys/login.do").session(s).param("userName", name).param("password", pwd))
				.andExpect(view().name(view)).andExpect(model().attributeExists("message"));
		return s;
	}

	@Test
	public void loginLogout() throws Exception {
		// With no session the index page redirects to the login page; after login,
		// redirectedUrl(null) asserts there is no redirect at all.
		mvc.perform(get("/index.jsp")).andExpect(redirectedUrl("/login.jsp"));
		MockHttpSession s = login("admin", "admin123", "success");
		assertEquals("admin", ((SysUser) s.getAttribute("user")).getUserName());
		mvc.perform(get("/index.jsp").session(s)).andExpect(redirectedUrl(null));
		// Logout has to clear the login from the session, because the same session is redirected
		// to the login page again afterwards.
		mvc.perform(get("/sys/logout.do").session(s)).andExpect(model().attribute("toPage", "index.jsp"));
		mvc.perform(get("/index.jsp").session(s)).andExpect(redirectedUrl("/login.jsp"));
	}

	@Test
	public void addListDeleteUser() throws Exception {
		MockHttpSession s = login("admin", "admin123", "success");
		// The unique suffix makes the listUser filter below match exactly one row, so totalCount
		// can be asserted as 1.
		String name = "adm" + System.nanoTime();
		mvc.perform(get("/sys/preAddUser.do").session(s)).andExpect(view().name("sys/user/addUser"));
		mvc.perform(post("/sys/addUser.do").session(s).param("userName", name).param("password", "pw").param("role", "2"))
				.andExpect(view().name("success"));
		// A second add with a name that already exists must end on the error view.
		mvc.perform(post("/sys/addUser.do").session(s).param("userName", name).param("password", "x"))
				.andExpect(view().name("error"));
		// The page of users is read straight from the ModelAndView under "pageList".
		PageBeanResult<?> p = (PageBeanResult<?>) mvc.perform(get("/sys/listUser.do").session(s).param("userName", name))
				.andExpect(view().name("sys/user/listUser")).andReturn().getModelAndView().getModel().get("pageList");
		assertEquals(1L, (long) p.totalCount);
		SysUser u = (SysUser) p.list.get(0);
		assertEquals(name, u.getUserName());
		// 角色 2 的管理员可以登录, 但不能查看、添加或删除管理员
		MockHttpSession s2 = login(name, "pw", "success");
		mvc.perform(get("/sys/listUser.do").session(s2))
				.andExpect(view().name("error")).andExpect(model().attribute("message", "无访问权限!"));
		mvc.perform(post("/sys/addUser.do").session(s2).param("userName", name + "x").param("password", "pw").param("role", "1"))
				.andExpect(view().name("error")).andExpect(model().attribute("message", "无访问权限!"));
		// delUser answers with JSON: the role-2 admin gets rc -1 and isdel stays 0, while the
		// first admin gets items "success" and isdel becomes 1.
		assertEquals(-1, json(mvc.perform(get("/sys/delUser.do").session(s2).param("id", "" + u.getUserId()))).get("rc"));
		assertEquals(0, (int) jdbc.queryForObject("SELECT isdel FROM sys_user WHERE user_id=?", Integer.class, u.getUserId()));
		assertEquals("success", json(mvc.perform(get("/sys/delUser.do").session(s).param("id", "" + u.getUserId()))).get("items"));
		assertEquals(1, (int) jdbc.queryForObject("SELECT isdel FROM sys_user WHERE user_id=?", Integer.class, u.getUserId()));
		// After the soft delete the same credentials are refused.
		login(name, "pw", "error");
	}

	@Test
	public void requestLogged() throws Exception {
		String id = "" + System.nanoTime();
		// Only a userId session attribute is set, with no login; the logger row keyed by that id
		// must still record the request path and HTTP method.
		mvc.perform(get("/sys/preAddUser.do").sessionAttr("userId", id).param("a", "b"));
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM cku_match_logger WHERE user_id=?", id);
		assertEquals("/sys/preAddUser.do", row.get("url"));
		assertEquals("GET", row.get("method"));
	}

	@Test
	public void loginErrors() throws Exception {
		// A wrong password and an unknown user name both end on the error view with a message.
		login("admin", "wrong", "error");
		login("nobody" + System.nanoTime(), "x", "error");
	}
}
