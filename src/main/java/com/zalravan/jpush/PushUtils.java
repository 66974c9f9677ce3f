/*
 * Sends one broadcast notification to the push service's REST endpoint, reading the URL and
 * credentials from SysConfig. The JSON body targets every platform and audience. Callers never see
 * failures, because non-200 replies and exceptions are only logged.
 */
package com.zalravan.jpush;

import com.zalravan.util.HttpClientUtil;
import com.zalravan.util.HttpResult;
import com.zalravan.util.SysConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * 极光推送 (REST API v3)
 */
public class PushUtils {

	private static final Logger logger = Logger.getLogger(PushUtils.class);

	/**
	 * 向所有平台、所有设备推送通知; 失败只记日志
	 */
	public static void push_all_notification(JpushNotification notification) {
		try {
			SysConfig config = SysConfig.getInstance();
			// A null extras map is replaced with an empty one, so both platform sections still get
			// an "extras" object.
			Map<String, String> extras = notification.getExtras() == null ? new HashMap<String, String>() : notification.getExtras();
			JSONObject android = new JSONObject();
			android.put("alert", notification.getAlert());
			android.put("title", notification.getTitle());
			android.put("extras", extras);
			// The iOS section carries the alert and extras but no title; only the Android section
			// gets the title.
			JSONObject ios = new JSONObject();
			ios.put("alert", notification.getAlert());
			ios.put("extras", extras);
			JSONObject body = new JSONObject();
			body.put("platform", "all");
			body.put("audience", "all");
			JSONObject n = new JSONObject();
			n.put("alert", notification.getAlert());
			n.put("android", android);
			n.put("ios", ios);
			body.put("notification", n);
			// HTTP Basic auth: the text "appKey:masterSecret" is encoded as UTF-8 bytes and then
			// Base64.
			String auth = config.getProperty("jpush_app_key") + ":" + config.getProperty("jpush_master_secret");
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Authorization", "Basic " + Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8)));
			headers.put("Content-Type", "application/json");
			HttpResult r = HttpClientUtil.postBody(headers, config.getProperty("jpush_url"), body.toString());
			// Any status other than exactly 200 is logged together with the response body, and
			// nothing retries.
			if (r.getResultCode() != 200) {
				logger.error("极光推送失败: " + r.getResultCode() + " " + r.getResponseBody());
			}
		} catch (Exception e) {
			logger.error("极光推送失败", e);
		}
	}
}
