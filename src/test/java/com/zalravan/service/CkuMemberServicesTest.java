/*
 * Calls the CKU member service beans directly, plus the login endpoint through MockMvc, against
 * rows seeded with plain JDBC inserts. The member helper ties a CKU member number to a cku_user
 * row and a dv user row and, given an app user id, to a cab_third_party binding; the balance test
 * shows the services reaching member-keyed rows from the app id through that binding. Each test
 * uses its own member codes and user ids so rows from different tests do not mix in the shared
 * tables.
 */
package com.zalravan.service;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.dralara.model.MyMessageCount;
import com.dralara.model.User;
import com.dralara.service.MyMessageCountServiceImpl;
import com.sys.service.TokenService;
import com.zalravan.AbstractWebTest;
import com.zalravan.core.ZAException;
import com.zalravan.util.MD5Generator;
import com.zalravan.util.PageBean;

import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MvcResult;

public class CkuMemberServicesTest extends AbstractWebTest {
	@Autowired CkuDvUserServiceImpl dv;
	@Autowired CkuMemberBalanceServiceImpl bal;
	@Autowired MyMessageCountServiceImpl count;
	@Autowired CkuDogClassServiceImpl dogs;
	@Autowired CkuMatchSignServiceImpl sign;

	/**
	 * isNew and end fill isnewuser and member_end_date; a userId of 0 skips the app binding, for
	 * members reached only through login.
	 */
	private void member(int userId, String ckuId, String isNew, String end) {
		jdbc.update("INSERT INTO cku_user(member_num,isnewuser,member_end_date) VALUES(?,?,?)", ckuId, isNew, end);
		jdbc.update("INSERT INTO cku_dv_user(user_id,cku_id,user_name,pass_word) VALUES(?,?,?,'pw')", "dv" + ckuId, ckuId, "n" + ckuId);
		if (userId > 0) jdbc.update("INSERT INTO cab_third_party(cab_user_id,cku_user_id) VALUES(?,?)", userId, "dv" + ckuId);
	}

	private String login(String user, String pwd) throws Exception {
		return json(mvc.perform(post("/ckuLoginUser/login.do").param("userName", user).param("pwd", pwd))).getString("msg");
	}

	@Test
	public void ckuLoginUser() throws Exception {
		member(0, "H5L", "1", "2099-01-01");
		// The stored password is characters 8 to 23 of the MD5 of "secret", so the endpoint must
		// cut its hash the same way before comparing.
		jdbc.update("INSERT INTO cku_login_user(username,userpassword,cku_id) VALUES('cklogin',?,'H5L')", MD5Generator.generate("secret").substring(8, 24));
		MvcResult r = mvc.perform(post("/ckuLoginUser/login.do").param("userName", "cklogin").param("pwd", "secret")).andReturn();
		JSONObject j = JSONObject.fromObject(r.getResponse().getContentAsString());
		assertEquals(0, j.getInt("rc"));
		assertEquals("H5L", j.getJSONArray("items").getJSONObject(0).getJSONObject("ckuUser").getString("memberNum"));
		// A good login also puts the member number into the session as ckuNo.
		assertEquals("H5L", r.getRequest().getSession().getAttribute("ckuNo"));
		// Each refusal returns its own msg: wrong password, unknown user, empty password, empty
		// phone number.
		assertEquals("密码有误", login("cklogin", "bad"));
		assertEquals("用户不存在！", login("nobody", "bad"));
		assertEquals("用户密码不能为空", login("cklogin", ""));
		assertEquals("用户手机号码不能为空", login("", "x"));
	}

	@Test
	public void ckuMemberLogin() throws Exception {
		member(0, "H5M", "1", "2099-01-01");
		String pwd = MD5Generator.generate("pwd1");
		// The first login, with no binding yet, must create a cab_third_party row whose
		// cab_user_id is the id carried by the returned token.
		User first = dv.ckuMemberLogin("nH5M", pwd, "127.0.0.1", null, "d1");
		assertEquals("H5M", first.getVipNum());
		long id = TokenService.instance().verifyTokenUser(first.getToken());
		assertEquals(id, (long) jdbc.queryForObject("SELECT cab_user_id FROM cab_third_party WHERE cku_user_id='dvH5M'", Long.class));
		// Logging in again from device d1 resolves to that same app user id.
		assertEquals(id, TokenService.instance().verifyTokenUser(dv.ckuMemberLogin("nH5M", pwd, "", null, "d1").getToken()));
		// A non-null fourth argument changes the result: vipNum becomes the dv user id and no
		// token is issued.
		User vip = dv.ckuMemberLogin("nH5M", pwd, "", "flag", "d1");
		assertEquals("dvH5M", vip.getVipNum());
		assertNull(vip.getToken());
		// The same account from another device, d2, is refused with code -20.
		try {
			dv.ckuMemberLogin("nH5M", pwd, "", null, "d2");
			fail();
		} catch (ZAException e) {
			assertEquals(-20, e.getCode());
		}
	}

	@Test
	public void balance() throws Exception {
		member(9501, "H5B", "1", "2099-01-01");
		// Balance and pay-list rows are keyed by the member number H5B, not by the app id 9501.
		jdbc.update("INSERT INTO cku_member_balance(user_id,money_amount) VALUES('H5B',12.5)");
		jdbc.update("INSERT INTO cku_user_pay_list(user_id,money_way,money_date) VALUES('H5B','alipay','2020-01-01'),('H5B','cku.org','2020-01-02'),('H5B','cku.org','2020-01-03')");
		// Amounts come back as strings with four decimals; an app id with no binding yields
		// "0.0000" rather than an error.
		assertEquals("12.5000", bal.getCkuMemberBalance(9501).getMoneyAmount());
		assertEquals("0.0000", bal.getCkuMemberBalance(9599).getMoneyAmount());
		PageBean pb = new PageBean(0, 20);
		// "in" returns the alipay row and "out" the two cku.org rows.
		assertEquals("alipay", bal.getCkuBalanceInfo(9501, pb, "in").get(0).getMoneyWay());
		assertEquals(2, bal.getCkuBalanceInfo(9501, pb, "out").size());
		// With three rows in all, the page asked for by PageBean(2, 2) starts at the alipay row.
		assertEquals("alipay", bal.getCkuBalanceInfo(9501, new PageBean(2, 2), "all").get(0).getMoneyWay());
		// Any direction other than in, out or all throws code -1.
		try {
			bal.getCkuBalanceInfo(9501, pb, "x");
			fail();
		} catch (ZAException e) {
			assertEquals(-1, e.getCode());
		}
	}

	@Test
	public void messageCount() throws Exception {
		member(9502, "H5C", "1", "2099-01-01");
		// Two orders have payconfirm 0 and one has 1, matching the expected order count 2 and paid
		// count 1.
		jdbc.update("INSERT INTO sp_order_info(orderid,cku_id,payconfirm) VALUES('ck1','H5C','0'),('ck2','H5C','0'),('ck3','H5C','1')");
		jdbc.update("INSERT INTO cku_match(show_num,ending_data) VALUES('show1','2099-01-01'),('show2','2000-01-01'),('show3','2099-01-01')");
		// H5X's row belongs to another member, and show2 has already ended, leaving show1 and
		// show3 for the expected match count of 2.
		jdbc.update("INSERT INTO cku_shows_baoming(show_num,user_no) VALUES('show1,show2','H5C'),('show3','H5C'),('show1','H5X')");
		// Two of H5C's three messages are unread, giving the message count of 2.
		jdbc.update("INSERT INTO cab_mymessage(user_id,is_read) VALUES(9502,0),(9502,1),(9502,0)");
		MyMessageCount c = count.getMessageCount(9502L);
		assertEquals(2, c.getMyMessageCount());
		assertEquals(2, c.getMyOrderCount());
		assertEquals(1, c.getMyOrderPayCount());
		assertEquals(2, c.getMyCkuMatchCount());
	}

	@Test
	public void dogClass() throws Exception {
		// Both rows start with "dc" so the keyword finds exactly these two, "Golden" hits the
		// English name, and hot "1" narrows to one row while null or "" applies no hot filter.
		jdbc.update("INSERT INTO cku_dog_class(dog_china_name,dog_english_name,hot) VALUES('dc金毛','dc Golden','1'),('dc拉布拉多','dc Labrador','0')");
		assertEquals(2, JSONObject.fromObject(dogs.getDogClass("dc", null)).getInt("total"));
		assertEquals("dc金毛", JSONObject.fromObject(dogs.getDogClass("Golden", "")).getJSONArray("items").getJSONObject(0).getString("dogChinaName"));
		assertEquals(1, JSONObject.fromObject(dogs.getDogClass("dc", "1")).getInt("total"));
	}

	@Test
	public void signCheck() throws Exception {
		// H5S has isnewuser 0, membership ending today and an unpaid order, and must give yes for
		// all three keys; H5T has isnewuser 1, long-expired membership and only a paid order, and
		// must give no for all three.
		member(9503, "H5S", "0", java.time.LocalDate.now().toString());
		member(9504, "H5T", "1", "2000-01-01");
		jdbc.update("INSERT INTO sp_order_info(orderid,cku_id,payconfirm) VALUES('show1','H5S','0'),('tp1','H5T','1')");
		Map<?, ?> m = sign.checkSignUnfinished(9503L);
		assertEquals("yes|yes|yes", m.get("order") + "|" + m.get("newVip") + "|" + m.get("rightVip"));
		m = sign.checkSignUnfinished(9504L);
		assertEquals("no|no|no", m.get("order") + "|" + m.get("newVip") + "|" + m.get("rightVip"));
	}
}
