/*
 * Stores a content row, reads it back through the share endpoint by id, and expects rc -4 for the
 * id just past the largest one.
 */
package com.dralara.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.zalravan.AbstractWebTest;

import org.junit.Test;

public class ShareControllerTest extends AbstractWebTest {

	@Test
	public void getShareStoredAndMissing() throws Exception {
		jdbc.update("INSERT INTO content (title, content) VALUES ('Dogs', 'body')");
		long id = jdbc.queryForObject("SELECT MAX(id) FROM content", Long.class);
		assertEquals("Dogs", json(mvc.perform(get("/share/getShare.do").param("id", "" + id))).getJSONObject("items").getString("title"));
		assertEquals(-4, json(mvc.perform(get("/share/getShare.do").param("id", "" + (id + 1)))).getInt("rc"));
	}
}
