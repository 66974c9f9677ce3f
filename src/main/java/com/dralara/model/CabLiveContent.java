/*
 * Holds a live content record's id, title, video address and creation date, with a static check
 * that validates the two text fields.
 */
package com.dralara.model;

import java.util.Date;

public class CabLiveContent {
    private Integer contentId;
    private String title;
    private String videoUrl;
    private Date createDate;

	/**
	 * Returns the first error message, or null when both fields pass. The title is tested before
	 * the video URL, and text that is only whitespace counts as empty, so a title of "  " yields
	 * the title message even if the URL is also missing. A null argument throws.
	 */
	public static String isBaseCheck(CabLiveContent c) {
		if (c.getTitle() == null || c.getTitle().trim().isEmpty()) {
			return "标题不能为空!";
		}
		if (c.getVideoUrl() == null || c.getVideoUrl().trim().isEmpty()) {
			return "视频地址不能为空!";
		}
		return null;
	}

	public Integer getContentId() {
		return contentId;
	}

	public void setContentId(Integer contentId) {
		this.contentId = contentId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
