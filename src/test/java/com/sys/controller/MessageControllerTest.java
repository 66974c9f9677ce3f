/*
 * Tests the message admin pages: adds two messages, lists them by type and title, edits and
 * approves one, then deletes the other. Approval is expected to copy the message to users as
 * unread rows and to broadcast it, which is found through CabPushControllerTest.pushed. A separate
 * test checks that sending an SMS reaches the SMS stub on port 9090.
 */
package com.sys.controller;

import static com.dralara.controller.CabPushControllerTest.*;
import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.zalravan.AbstractWebTest;
import com.zalravan.core.PageBeanResult;
import com.zalravan.util.HttpClientUtil;

import org.junit.Test;

public class MessageControllerTest extends AbstractWebTest {

	/**
	 * Type "-1" lists all types; the method returns the list's total count.
	 */
	private long count(String type, String title) throws Exception {
		return ((PageBeanResult<?>) mvc.perform(admin(get("/message/getList.do")).param("type", type).param("title", title))
				.andExpect(view().name("sys/message/messageList")).andReturn().getModelAndView().getModel().get("pageList")).totalCount;
	}

	@Test
	public void messageCrudApproveCopiesToUsers() throws Exception {
		String t = "msg" + System.nanoTime();
		// Three users whose names start with t make the fan-out countable with a LIKE on t.
		for (int i = 0; i < 3; i++)
			jdbc.update("INSERT INTO cab_user(username, password, phone, name) VALUES (?, 'x', '13900000000', 'n')", t + i);
		mvc.perform(admin(get("/message/toUpdate.do")).param("type", "add")).andExpect(model().attributeExists("item"));
		// Message a gets type 1 and message b gets type 2.
		for (String s : new String[] { "a", "b" })
			mvc.perform(admin(post("/message/addMessage.do")).param("title", t + s).param("content", t + s).param("type", s.equals("a") ? "1" : "2"))
					.andExpect(view().name("success"));
		int a = jdbc.queryForObject("SELECT id FROM cab_mymessage WHERE title=? AND sys_user_id=7 AND status=0", Integer.class, t + "a");
		int b = jdbc.queryForObject("SELECT id FROM cab_mymessage WHERE title=?", Integer.class, t + "b");
		assertEquals(2, count("-1", t));
		assertEquals(1, count("2", t));
		mvc.perform(admin(get("/message/toUpdate.do")).param("type", "edit").param("id", "" + a)).andExpect(model().attributeExists("item"));
		mvc.perform(admin(post("/message/updateMessage.do")).param("id", "" + a).param("content", t + "c")).andExpect(view().name("success"));
		assertEquals(0, json(mvc.perform(admin(get("/message/changeStatus.do")).param("id", "" + a))).get("rc"));
		assertEquals(1, (int) jdbc.queryForObject("SELECT status FROM cab_mymessage WHERE id=?", Integer.class, a));
		// Each of the three users received one copy with the edited content, status 1 and is_read
		// 0.
		assertEquals(3, (int) jdbc.queryForObject("SELECT COUNT(*) FROM cab_mymessage m JOIN cab_user u ON u.id=m.user_id"
				+ " WHERE u.username LIKE ? AND m.content=? AND m.status=1 AND m.is_read=0", Integer.class, t + "%", t + "c"));
		assertNotNull(pushed(t + "c"));
		assertEquals(0, json(mvc.perform(admin(get("/message/deleteMessage.do")).param("id", "" + b))).get("rc"));
		assertEquals(0, count("", t + "b"));
		// Approving the deleted message b returns rc 1.
		assertEquals(1, json(mvc.perform(admin(get("/message/changeStatus.do")).param("id", "" + b))).get("rc"));
	}

	@Test
	public void sendSms() throws Exception {
		String t = "sms" + System.nanoTime();
		assertEquals(0, json(mvc.perform(admin(get("/message/sendMessage.do")).param("content", t))).get("rc"));
		// The stub body must contain the exact JSON record with mobile 13800000000 and the sent
		// content.
		assertTrue(HttpClientUtil.get(null, "http://localhost:9090/sms", null).getResponseBody().contains("{\"mobile\":\"13800000000\",\"content\":\"" + t + "\"}"));
	}
}
