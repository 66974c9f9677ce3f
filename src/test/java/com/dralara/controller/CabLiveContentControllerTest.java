/*
 * Drives the live-content admin pages through MockMvc, with requests wrapped by admin(...), and
 * checks the effects in the cab_live_content table. One test walks through add, list, edit and
 * delete, then shows that an empty title is refused with the model's own check message. The other
 * test shows that a video present in the local upload folder ends up under the stub FTP root, with
 * its stored URL rewritten to the public base URL.
 */
package com.dralara.controller;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.dralara.model.CabLiveContent;
import com.zalravan.AbstractWebTest;
import com.zalravan.core.PageBeanResult;
import com.zalravan.upyun.ImageFtp;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class CabLiveContentControllerTest extends AbstractWebTest {

	private Integer add(String title, String url) throws Exception {
		// The add page only returns a view, so the new id is read back as the largest id with this
		// title.
		mvc.perform(admin(post("/live/addContent.do")).param("title", title).param("videoUrl", url)).andExpect(view().name("success"));
		return jdbc.queryForObject("SELECT MAX(content_id) FROM cab_live_content WHERE title=?", Integer.class, title);
	}

	@Test
	public void contentCrud() throws Exception {
		// A nanoTime suffix makes the title unique, so the title filter below should match only
		// this row.
		String t = "lc" + System.nanoTime();
		mvc.perform(admin(get("/live/preAddContent.do"))).andExpect(view().name("live/addContent"));
		Integer id = add(t, "http://x/none.mp4");
		PageBeanResult<?> p = (PageBeanResult<?>) mvc.perform(admin(get("/live/listContent.do")).param("title", t))
				.andExpect(view().name("live/listContent")).andReturn().getModelAndView().getModel().get("items");
		assertEquals(1L, (long) p.totalCount);
		assertEquals(id, ((CabLiveContent) p.list.get(0)).getContentId());
		mvc.perform(admin(get("/live/preUpdateContent.do")).param("id", "" + id)).andExpect(model().attributeExists("cabLiveContent"));
		mvc.perform(admin(post("/live/updateContent.do")).param("contentId", "" + id).param("title", t + "e").param("videoUrl", "http://x/n.mp4"))
				.andExpect(view().name("success"));
		assertEquals(t + "e", jdbc.queryForObject("SELECT title FROM cab_live_content WHERE content_id=?", String.class, id));
		assertEquals("ok", json(mvc.perform(admin(get("/live/deleteContent.do")).param("id", "" + id))).get("items"));
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM cab_live_content WHERE content_id=?", Integer.class, id));
		// isBaseCheck: 标题为空时拒绝, 不保存
		mvc.perform(admin(post("/live/addContent.do")).param("title", "").param("videoUrl", "http://x/" + t))
				.andExpect(view().name("error")).andExpect(model().attribute("message", CabLiveContent.isBaseCheck(new CabLiveContent())));
		// Searching by the unique video URL suffix works even though the empty title cannot
		// identify the row.
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM cab_live_content WHERE video_url LIKE ?", Integer.class, "%" + t));
	}

	@Test
	public void videoUploadedToFtp() throws Exception {
		String name = "lv" + System.nanoTime() + ".mp4";
		// The local file name matches the last segment of the video URL; the remote path is the
		// live folder under the stub FTP root.
		File local = new File("src/main/webapp/uploadfile", name), remote = new File("stubs/ftp-root/live", name);
		Files.write(local.toPath(), "video".getBytes());
		try {
			Integer id = add(name, "http://x/" + name);
			String url = null;
			// Polls up to 100 times, 100 ms apart (about 10 seconds), because the URL rewrite may
			// land after the add request returns.
			for (int i = 0; i < 100 && !(ImageFtp.UPYUNWEBURL + "/live/" + name).equals(url); i++) {
				Thread.sleep(100);
				url = jdbc.queryForObject("SELECT video_url FROM cab_live_content WHERE content_id=?", String.class, id);
			}
			assertEquals(ImageFtp.UPYUNWEBURL + "/live/" + name, url);
			assertEquals("video", new String(Files.readAllBytes(remote.toPath())));
		} finally {
			local.delete();
			remote.delete();
		}
	}
}
