/*
 * Checks account binding for app users: the phone, wx and qq values read back through
 * getMyBoundMessage after each bind or unbind, the error codes for clashes, and that a repeated
 * third-party login reuses one cab_third_party row.
 */
package com.dralara.controller;

import static org.junit.Assert.*;

import net.sf.json.JSONObject;

import org.junit.Test;

public class CabMyBoundControllerTest extends AppTest {

	private JSONObject bound(String token) throws Exception {
		return call("/myBound/getMyBoundMessage.do", "token", token).getJSONObject("item");
	}

	private int bindPhone(String token, String phone) throws Exception {
		// Seeds a code for the same phone, so the code step of the bind matches.
		return call("/myBound/bindPhone.do", "token", token, "realName", "R", "phone", phone, "validation_code", code(phone)).getInt("rc");
	}

	@Test
	public void bindAndUnbind() throws Exception {
		String u = uniq(), p = "139" + u, p2 = "138" + uniq();
		JSONObject a = register("a" + u, p);
		String t = a.getString("token"), t2 = register("b" + u, p2).getString("token");
		// Registration already binds the phone, while wx starts as an empty string.
		assertEquals(p, bound(t).getString("phone"));
		assertEquals("", bound(t).getString("wx"));
		assertEquals(0, call("/myBound/bindAccount.do", "token", t, "flag", "wx", "value", "wx" + u).getInt("rc"));
		assertEquals(0, call("/myBound/bindAccount.do", "token", t, "flag", "qq", "value", "qq" + u).getInt("rc"));
		assertEquals("wx" + u, bound(t).getString("wx"));
		// A wx value already bound to user a is refused for user b with -40002.
		assertEquals(-40002, call("/myBound/bindAccount.do", "token", t2, "flag", "wx", "value", "wx" + u).getInt("rc"));
		assertEquals(0, call("/myBound/unbindAccount.do", "token", t, "flag", "wx").getInt("rc"));
		assertEquals("", bound(t).getString("wx"));
		assertEquals("qq" + u, bound(t).getString("qq"));

		// p2 belongs to user b, so binding it to user a gives -40000; the short number gives -9
		// even though a code was seeded for it.
		assertEquals(-40000, bindPhone(t, p2));
		assertEquals(-9, bindPhone(t, "12345"));
		String p3 = "137" + uniq();
		assertEquals(0, bindPhone(t, p3));
		assertEquals(p3, bound(t).getString("phone"));
		assertEquals(0, call("/myBound/unbindPhone.do", "token", t).getInt("rc"));
		assertEquals("", bound(t).getString("phone"));
		// Unbinding the phone also blanks the real name that the bind set to "R".
		assertEquals("", jdbc.queryForObject("SELECT real_name FROM cab_user WHERE id = ?", String.class, a.getLong("id")));
	}

	@Test
	public void thirdLoginTwiceFindsSameUser() throws Exception {
		String o = "open" + uniq();
		String[] tokens = new String[2];
		for (int i = 0; i < 2; i++) {
			JSONObject user = call("/myBound/thirdLogin.do", "type", "qq", "openId", o, "name", "Q", "avatar", "http://a/b.png").getJSONObject("items");
			tokens[i] = user.getString("token");
			assertEquals(o, bound(tokens[i]).getString("qq"));
		}
		// Both logins with the same openId resolve to one user, so exactly one row holds it.
		assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM cab_third_party WHERE qq = ?", Integer.class, o));
	}
}
