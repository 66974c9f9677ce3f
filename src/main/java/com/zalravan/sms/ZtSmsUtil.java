/*
 * Sends one SMS by posting the sms_username and sms_password settings, the phone number and the
 * text as a form to the sms_url setting through HttpClientUtil.post.
 */
package com.zalravan.sms;

import com.zalravan.util.HttpClientUtil;
import com.zalravan.util.HttpResult;
import com.zalravan.util.SysConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 助通短信网关
 */
public class ZtSmsUtil {

	/**
	 * 发送一条短信; 网关回答不是 "1,..." 时抛出异常
	 */
	public static void sendNote(String content, String phone) throws Exception {
		SysConfig config = SysConfig.getInstance();
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", config.getProperty("sms_username"));
		params.put("password", config.getProperty("sms_password"));
		params.put("mobile", phone);
		params.put("content", content);
		// Headers are null, so only the form content type set by HttpClientUtil.send goes out.
		HttpResult r = HttpClientUtil.post(null, config.getProperty("sms_url"), params);
		String answer = r.getResponseBody();
		// The HTTP status is ignored and only the body decides: an error status whose body starts
		// with "1," still counts as sent, and an empty body fails.
		if (answer == null || !answer.startsWith("1,")) {
			throw new Exception("短信发送失败: " + answer);
		}
	}
}
