/*
 * Runs the OAuth2 authorization-code flow against this application, first from the provider side
 * and then from the built-in client. The provider test goes through the authorize page, login,
 * redirect with a code, code exchange and user info. It also checks the errors for an unknown
 * client, an unregistered callback, a bad password, a wrong secret, a code redeemed by another
 * client, a reused code and an unknown token. The client test serves the Spring context on port
 * 8080 with Jetty, so that the client's redirects and provider calls land on this same
 * application.
 */
package com.sys.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.sys.model.Oauth2Client;
import com.zalravan.AbstractWebTest;
import com.zalravan.util.AESUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

import net.sf.json.JSONObject;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.servlet.DispatcherServlet;

public class Oauth2Test extends AbstractWebTest {
	/**
	 * Callback address registered for cab-client; Q ends with "client_id=" so that the client id
	 * can be appended.
	 */
	static final String CB = "http://localhost:8080/oauth2Client/getCode.do";
	static final String Q = "/oauth2/authorize.do?response_type=code&redirect_uri=" + CB + "&client_id=";

	private String user() throws Exception {
		String name = "oa" + System.nanoTime();
		// The password is stored as Base64 of the AES-encrypted bytes, while the login form later
		// sends the plain "pw123".
		jdbc.update("INSERT INTO cab_user (username, password, name) VALUES (?, ?, ?)", name,
				Base64.getEncoder().encodeToString(AESUtils.encrypt("pw123".getBytes())), "小白" + name);
		return name;
	}

	private ResultActions token(String code, String client, String secret) throws Exception {
		return mvc.perform(post("/oauth2/accessToken.do").contentType(MediaType.APPLICATION_FORM_URLENCODED)
				.param("grant_type", "authorization_code").param("client_id", client)
				.param("client_secret", secret).param("redirect_uri", CB).param("code", code));
	}

	@Test
	public void authorizeIssuesCodeTokenAndUserInfo() throws Exception {
		String name = user();
		Object client = mvc.perform(get(Q + "cab-client")).andExpect(view().name("oauth2login"))
				.andReturn().getModelAndView().getModel().get("client");
		assertEquals("爱宠宝", ((Oauth2Client) client).getClientName());
		// An unknown client id gets 400 with invalid_client.
		mvc.perform(get(Q + "nope")).andExpect(status().isBadRequest())
				.andExpect(content().string(containsString("invalid_client")));
		// 未登记的回调地址: 不跳转
		mvc.perform(post(Q.replace(CB, "http://localhost/cb") + "cab-client").param("username", name).param("password", "pw123"))
				.andExpect(status().isBadRequest()).andExpect(content().string(containsString("invalid_request")));
		// A wrong password re-renders the login page with a login-failure error attribute.
		mvc.perform(post(Q + "cab-client").param("username", name).param("password", "bad"))
				.andExpect(view().name("oauth2login")).andExpect(request().attribute("error", containsString("登录失败")));

		String loc = mvc.perform(post(Q + "cab-client").param("username", name).param("password", "pw123"))
				.andReturn().getResponse().getRedirectedUrl();
		assertTrue(loc, loc.startsWith(CB + "?code="));
		// Takes everything after "code=" as the code.
		String code = loc.substring(loc.indexOf("code=") + 5);
		token(code, "cab-client", "bad").andExpect(status().isBadRequest()).andExpect(content().string(containsString("invalid_client")));
		// 发给 cab-client 的授权码, 别的客户端换不到令牌
		jdbc.update("INSERT IGNORE INTO oauth2_client VALUES ('other-client', 'other-secret', '其他', ?)", CB);
		// The code was stored under cab-client's id, so other-client gets invalid_grant even
		// though its callback matches. INSERT IGNORE above lets reruns keep the existing row.
		token(code, "other-client", "other-secret").andExpect(status().isBadRequest()).andExpect(content().string(containsString("invalid_grant")));
		JSONObject t = json(token(code, "cab-client", "cab-secret"));
		// expires_in equals OAuthServiceImpl.EXPIRES_IN.
		assertEquals(3600, t.getInt("expires_in"));
		// The successful exchange consumed the code, so the repeat gets invalid_grant.
		token(code, "cab-client", "cab-secret").andExpect(status().isBadRequest()).andExpect(content().string(containsString("invalid_grant")));

		assertEquals("小白" + name, json(mvc.perform(get("/oauth2/userInfo.do?access_token=" + t.getString("access_token"))))
				.getString("name"));
		// An unknown token gets 401.
		mvc.perform(get("/oauth2/userInfo.do?access_token=madeup")).andExpect(status().isUnauthorized());
	}

	@Test
	public void clientGetsTokenAndUserInfo() throws Exception {
		String name = user();
		assertEquals("cab-client", json(mvc.perform(get("/oauth2Client/getClientId.do"))).getString("clientId"));
		// sendCode redirects the browser to the provider's authorize URL on port 8080.
		String loc = mvc.perform(get("/oauth2Client/sendCode.do")).andReturn().getResponse().getRedirectedUrl();
		assertTrue(loc, loc.startsWith("http://localhost:8080/oauth2/authorize.do?"));
		// 授权服务(serviceurl)由内嵌 Jetty 在 8080 端口以本程序的 Spring 上下文提供
		Server jetty = new Server(8080);
		ServletContextHandler app = new ServletContextHandler();
		// The DispatcherServlet reuses the test's web context wac, so both entry points share the
		// same beans, including the in-memory codes and tokens.
		app.addServlet(new ServletHolder(new DispatcherServlet(wac) {
			@Override
			public void destroy() {
				// 上下文归测试所有, 停止 Jetty 时不关闭
			}
		}), "*.do");
		jetty.setHandler(app);
		jetty.start();
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(loc).openConnection();
			// Redirects are not followed, so the Location header carrying the code can be read.
			c.setInstanceFollowRedirects(false);
			// Writing a body turns the request into a POST, which submits the login form.
			c.setDoOutput(true);
			c.getOutputStream().write(("username=" + name + "&password=pw123").getBytes());
			// Drops everything up to and including "code=", leaving only the code.
			String code = c.getHeaderField("Location").replaceAll(".*code=", "");
			JSONObject t = json(mvc.perform(get("/oauth2Client/getAccessToken.do?code=" + code)));
			// The client reports expiresIn as a string.
			assertEquals("3600", t.getString("expiresIn"));
			assertEquals("小白" + name, json(mvc.perform(get("/oauth2Client/getUserInfo.do?access_token=" + t.getString("accessToken"))))
					.getString("name"));
		} finally {
			// Stopping Jetty frees port 8080 even if an assertion failed.
			jetty.stop();
		}
	}
}
