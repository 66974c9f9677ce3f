/*
 * Covers the app user endpoints through the AppTest helpers: registration, login output, password
 * change and reset, profile edits, avatar upload to the stub FTP, pay password setup and logout.
 * Each test creates its own user with uniq() names and phone numbers, so reruns use fresh values.
 * Where the reply alone cannot prove an effect, the test reads the database directly.
 */
package com.dralara.controller;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.dralara.service.UserServiceImpl;
import com.zalravan.upyun.ImageFtp;
import com.zalravan.util.MD5Generator;
import com.zalravan.util.SysConfig;

import java.io.IOException;
import java.net.URL;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

public class UserControllerTest extends AppTest {

	@Autowired
	UserServiceImpl userService;

	@Test
	public void registerGivesTokenAndRefusesTakenName() throws Exception {
		String u = "u" + uniq(), p = "139" + uniq();
		JSONObject user = register(u, p);
		assertFalse(user.getString("token").isEmpty());
		assertEquals(p, jdbc.queryForObject("SELECT phone FROM cab_user WHERE id = ?", String.class, user.getLong("id")));
		// Registration also creates exactly one cab_third_party row for the user.
		assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM cab_third_party WHERE cab_user_id = ?", Integer.class, user.getLong("id")));
		// Registering the same username again is refused with -40006.
		assertEquals(-40006, call("/user/register.do", "username", u, "password", "secret1", "validation_code", code(p),
				"phone", p, "name", "n").getInt("rc"));
	}

	@Test
	public void loginShowsAddressAndVipNum() throws Exception {
		String u = "u" + uniq();
		long id = register(u, "139" + uniq()).getLong("id");
		// Region ids 2/2/2 come back in the login reply as the space-separated address below.
		jdbc.update("UPDATE cab_user SET province_id = 2, city_id = 2, area_id = 2 WHERE id = ?", id);
		// The vipNum in the login reply comes from the CKU member number "CKU"+u seeded here.
		bindCku(id, u);
		JSONObject user = login(u, "secret1").getJSONObject("user");
		assertFalse(user.getString("token").isEmpty());
		assertEquals("广东省 广州市 天河区", user.getString("addAess"));
		assertEquals("CKU" + u, user.getString("vipNum"));
		// A wrong password gives -21; an unknown username gives -20.
		assertEquals(-21, login(u, "secret2").getInt("rc"));
		assertEquals(-20, login("x" + u, "secret1").getInt("rc"));
	}

	@Test
	public void modifyPasswordAndResetWithCode() throws Exception {
		String u = "u" + uniq(), p = "139" + uniq();
		register(u, p);
		assertEquals(-21, call("/user/modify-password.do", "username", u, "old_password", "bad", "new_password", "secret2").getInt("rc"));
		// The old password is sent in plain text and compared case-sensitively, so "SECRET1"
		// fails.
		assertEquals(-21, call("/user/modify-password.do", "username", u, "old_password", "SECRET1", "new_password", "secret2").getInt("rc"));
		assertEquals(0, call("/user/modify-password.do", "username", u, "old_password", "secret1", "new_password", "secret2").getInt("rc"));
		assertEquals(0, login(u, "secret2").getInt("rc"));
		// 验证码须发到该账户的手机号
		String p2 = "139" + uniq();
		register("v" + uniq(), p2);
		// A code seeded for another account's phone p2 is refused with -9.
		assertEquals(-9, call("/user/reset-password.do", "username", u, "password", "secret9", "validation_code", code(p2), "phone", p2).getInt("rc"));
		String c = code(p);
		assertEquals(0, call("/user/reset-password.do", "username", u, "password", "secret3", "validation_code", c, "phone", p).getInt("rc"));
		assertEquals(0, login(u, "secret3").getInt("rc"));
		// 已用过的验证码, 以及超过十分钟的验证码
		assertEquals(-8, call("/user/reset-password.do", "username", u, "password", "secret4", "validation_code", c, "phone", p).getInt("rc"));
		// Backdated with NOW() - INTERVAL 11 MINUTE, so only its age can make it fail.
		jdbc.update("INSERT INTO cab_validation_code (phone, code, create_time) VALUES (?, '5678', NOW() - INTERVAL 11 MINUTE)", p);
		assertEquals(-8, call("/user/reset-password.do", "username", u, "password", "secret4", "validation_code", "5678", "phone", p).getInt("rc"));
	}

	@Test
	public void modifyInfoShowsAtLogin() throws Exception {
		String u = "u" + uniq();
		String t = register(u, "139" + uniq()).getString("token");
		assertEquals(0, call("/user/modify-info.do", "token", t, "name", "Bob", "is_female", "1", "age", "3",
				"province_id", "1", "city_id", "1", "area_id", "1", "realName", "Real").getInt("rc"));
		JSONObject user = login(u, "secret1").getJSONObject("user");
		assertEquals("Bob", user.getString("name"));
		assertEquals("Real", user.getString("realName"));
		assertEquals(1, user.getInt("isFemale"));
		// Region id 1 at each level yields this address; isFemale comes back as the number 1.
		assertEquals("北京市 北京市 东城区", user.getString("addAess"));
	}

	private String upload(String token, String body) throws Exception {
		// The reply's items field holds the stored avatar URL.
		return json(mvc.perform(multipart("/user/update_avatar.do")
				.file(new MockMultipartFile("file", "a.png", "image/png", body.getBytes())).param("token", token))).getString("items");
	}

	private String fetch(String url) throws IOException {
		SysConfig c = SysConfig.getInstance();
		String auth = "ftp://" + c.getProperty("upyun_ftp_user") + ":" + c.getProperty("upyun_ftp_password") + "@";
		return new String(new URL(url.replace("ftp://", auth)).openStream().readAllBytes());
	}

	@Test
	public void avatarStoredAndOldOneDeleted() throws Exception {
		JSONObject reg = register("u" + uniq(), "139" + uniq());
		String first = upload(reg.getString("token"), "one");
		// Avatars land under the test avatar path of the public base URL.
		assertTrue(first.startsWith(ImageFtp.UPYUNWEBURL + ImageFtp.AVATAR_PATH_TEST));
		assertEquals("one", fetch(first));
		String second = upload(reg.getString("token"), "two");
		assertEquals("two", fetch(second));
		assertEquals(second, jdbc.queryForObject("SELECT avatar FROM cab_user WHERE id = ?", String.class, reg.getLong("id")));
		// Reading the first URL must now fail with IOException, which shows that the old file was
		// removed.
		try {
			fetch(first);
			fail("old avatar still stored");
		} catch (IOException expected) {
		}
	}

	@Test
	public void payPassword() throws Exception {
		String u = "u" + uniq(), p = "139" + uniq();
		JSONObject reg = register(u, p);
		String t = reg.getString("token");
		// setPayPassWord compares cardId with the seeded id number "ID"+u, so the CKU binding is
		// needed.
		bindCku(reg.getLong("id"), u);
		// The uuid returned after the SMS code check authorizes the pay password calls below.
		String uuid = call("/user/validateIdentities.do", "token", t, "validation_code", code(p)).getString("uuid");
		String set = "/user/setPayPassWord.do", check = "/user/validatePayPassWord.do";
		// A wrong card id gives -41001; an unknown uuid gives -41004.
		assertEquals(-41001, call(set, "token", t, "cardId", "bad", "uuid", uuid, "payPsw", "654321").getInt("rc"));
		assertEquals(-41004, call(set, "token", t, "cardId", "ID" + u, "uuid", "bad", "payPsw", "654321").getInt("rc"));
		assertEquals(0, call(set, "token", t, "cardId", "ID" + u, "uuid", uuid, "payPsw", "654321").getInt("rc"));
		// 随机码只能用一次
		assertEquals(-41004, call(set, "token", t, "cardId", "ID" + u, "uuid", uuid, "payPsw", "000000").getInt("rc"));
		// The check takes the MD5 of the password plus the dynamic value, for example
		// MD5("654321d") with dynamic "d"; a wrong password gives -41003.
		assertEquals(0, call(check, "token", t, "payPsw", MD5Generator.generate("654321d"), "dynamic", "d").getInt("rc"));
		assertEquals(-41003, call(check, "token", t, "payPsw", MD5Generator.generate("000000d"), "dynamic", "d").getInt("rc"));
		// The change sends both the old and the new pay password in plain text.
		assertEquals(0, call("/user/updatePayPassWord.do", "token", t, "uuid", uuid, "old_password", "654321", "new_password", "111111").getInt("rc"));
		assertEquals(0, call(check, "token", t, "payPsw", MD5Generator.generate("111111d"), "dynamic", "d").getInt("rc"));
	}

	@Test
	public void logoutInvalidatesToken() throws Exception {
		String t = register("u" + uniq(), "139" + uniq()).getString("token");
		// Logs out through the service directly; the token then fails with -30 on the profile
		// endpoint.
		userService.logout(t);
		assertEquals(-30, call("/user/modify-info.do", "token", t, "name", "x").getInt("rc"));
	}
}
