/*
 * Exercises the push admin pages: creates two pushes, filters the list, edits one, approves it,
 * then deletes the other. Approval is checked both in cab_push.status and in what the push stub on
 * port 9090 recorded. pushed is public static so that other tests can look up a broadcast the same
 * way.
 */
package com.dralara.controller;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.zalravan.AbstractWebTest;
import com.zalravan.core.PageBeanResult;
import com.zalravan.util.HttpClientUtil;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

public class CabPushControllerTest extends AbstractWebTest {

	/** 极光推送替身收到的、提示文字为 alert 的通知 */
	public static JSONObject pushed(String alert) throws Exception {
		// The stub returns a JSON array of recorded requests; each one needs a notification object
		// and an audience field.
		for (Object o : JSONArray.fromObject(HttpClientUtil.get(null, "http://localhost:9090/v3/push", null).getResponseBody())) {
			JSONObject n = ((JSONObject) o).getJSONObject("notification");
			// Only broadcasts to "all" count; null is returned when none carries the alert text.
			if (alert.equals(n.getString("alert")) && "all".equals(((JSONObject) o).getString("audience"))) return n;
		}
		return null;
	}

	private long count(String content) throws Exception {
		return ((PageBeanResult<?>) mvc.perform(admin(get("/cabPush/getList.do")).param("content", content))
				.andExpect(view().name("admin/cabPush/cabPushList")).andReturn().getModelAndView().getModel().get("pageList")).totalCount;
	}

	@Test
	public void pushCrudAndApprove() throws Exception {
		String t = "push" + System.nanoTime();
		mvc.perform(admin(get("/cabPush/toUpdate.do")).param("type", "add")).andExpect(view().name("admin/cabPush/updateCabPush"));
		// Both pushes are added with type 2 and typeId 5.
		for (String c : new String[] { t + "a", t + "b" })
			mvc.perform(admin(post("/cabPush/addCabPush.do")).param("content", c).param("type", "2").param("typeId", "5")).andExpect(view().name("success"));
		// The query also asserts that the new row records create_user 7 and starts at status 0.
		int a = jdbc.queryForObject("SELECT id FROM cab_push WHERE content=? AND create_user=7 AND status=0", Integer.class, t + "a");
		int b = jdbc.queryForObject("SELECT id FROM cab_push WHERE content=?", Integer.class, t + "b");
		// The content filter matches both t+"a" and t+"b" for the prefix t, but only one row for
		// t+"b".
		assertEquals(2, count(t));
		assertEquals(1, count(t + "b"));
		mvc.perform(admin(get("/cabPush/toUpdate.do")).param("type", "edit").param("id", "" + a)).andExpect(model().attributeExists("cabPush"));
		mvc.perform(admin(post("/cabPush/updateCabPush.do")).param("id", "" + a).param("content", t + "c").param("typeId", "9")).andExpect(view().name("success"));
		assertEquals("审核推送消息成功！", json(mvc.perform(admin(get("/cabPush/changeStatus.do")).param("id", "" + a))).get("msg"));
		assertEquals(1, (int) jdbc.queryForObject("SELECT status FROM cab_push WHERE id=?", Integer.class, a));
		JSONObject n = pushed(t + "c").getJSONObject("android");
		assertEquals("宠爱王国", n.get("title"));
		// type stays "2" from the add because the edit sent none, while typeId shows the edited
		// value 9.
		assertEquals("2", n.getJSONObject("extras").get("type"));
		assertEquals("9", n.getJSONObject("extras").get("typeId"));
		assertEquals(0, json(mvc.perform(admin(get("/cabPush/deleteCabPush.do")).param("id", "" + b))).get("rc"));
		assertEquals(0, count(t + "b"));
		// 不存在的 id: 返回失败 JSON
		assertEquals(1, json(mvc.perform(admin(get("/cabPush/deleteCabPush.do")).param("id", "" + b))).get("rc"));
		// Approving the deleted push b is refused as well.
		assertNotEquals(0, json(mvc.perform(admin(get("/cabPush/changeStatus.do")).param("id", "" + b))).get("rc"));
	}
}
