/*
 * Base for app API tests: builds POST requests from name/value pairs, parses the JSON reply, and
 * seeds database rows directly for validation codes and CKU membership. The helpers build on each
 * other: register calls code, and both register and login go through call.
 */
package com.dralara.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.zalravan.AbstractWebTest;
import com.zalravan.util.MD5Generator;

import net.sf.json.JSONObject;

import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** App 接口的辅助方法: 像发送验证码那样把验证码写进表里, 注册, 登录 */
public abstract class AppTest extends AbstractWebTest {

	protected String uniq() {
		// Eight zero-padded digits taken from microseconds: nanoTime 123456789012345 gives
		// 123456789012, and mod 10^8 gives "56789012", so "139" + uniq() forms an 11-digit number.
		return String.format("%08d", System.nanoTime() / 1000 % 100000000L);
	}

	protected String code(String phone) {
		jdbc.update("INSERT INTO cab_validation_code (phone, code) VALUES (?, '1234')", phone);
		return "1234";
	}

	protected JSONObject call(String url, String... kv) throws Exception {
		MockHttpServletRequestBuilder b = post(url);
		// kv alternates name and value; an odd count throws ArrayIndexOutOfBoundsException on the
		// last name.
		for (int i = 0; i < kv.length; i += 2) {
			b.param(kv[i], kv[i + 1]);
		}
		return json(mvc.perform(b));
	}

	protected JSONObject register(String username, String phone) throws Exception {
		return call("/user/register.do", "username", username, "password", "secret1", "validation_code", code(phone),
				"phone", phone, "name", "nick").getJSONObject("user");
	}

	protected JSONObject login(String username, String plain) throws Exception {
		// Sends the MD5 of the plain password plus the dynamic value "dyn", together with that
		// value, rather than the plain password.
		return call("/user/login.do", "username", username, "password", MD5Generator.generate(plain + "dyn"), "dynamic", "dyn");
	}

	/** 把 App 用户绑定到新的 CKU 会员 (CKU 号 "CKU"+u, 身份证号 "ID"+u) */
	protected void bindCku(long userId, String u) {
		// cab_third_party.cku_user_id is set to cku_dv_user.user_id "dv"+u, whose cku_id matches
		// cku_user.member_num "CKU"+u.
		jdbc.update("INSERT INTO cku_dv_user (user_id, cku_id, user_name, pass_word) VALUES (?, ?, ?, 'x')", "dv" + u, "CKU" + u, "m" + u);
		jdbc.update("INSERT INTO cku_user (member_num, id_num) VALUES (?, ?)", "CKU" + u, "ID" + u);
		jdbc.update("UPDATE cab_third_party SET cku_user_id = ? WHERE cab_user_id = ?", "dv" + u, userId);
	}
}
