/*
 * Immutable holder of alert text, a title and an extras map. The map is stored as passed, so later
 * changes by the caller show through getExtras.
 */
package com.zalravan.jpush;

import java.util.Map;

/**
 * 推送通知: 内容、标题、附加字段
 */
public class JpushNotification {

	private String alert;

	private String title;

	private Map<String, String> extras;

	public JpushNotification(String alert, String title, Map<String, String> extras) {
		this.alert = alert;
		this.title = title;
		this.extras = extras;
	}

	public String getAlert() {
		return alert;
	}

	public String getTitle() {
		return title;
	}

	public Map<String, String> getExtras() {
		return extras;
	}
}
