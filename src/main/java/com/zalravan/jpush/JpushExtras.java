/*
 * Holds a type and a typeId and converts them to a String map for use as push extras.
 */
package com.zalravan.jpush;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送附加字段: app 据此打开推送的内容
 */
public class JpushExtras {

	private Integer type;

	private String typeId;

	public JpushExtras(Integer type, String typeId) {
		this.type = type;
		this.typeId = typeId;
	}

	public Map<String, String> toMap() {
		Map<String, String> map = new HashMap<String, String>();
		// String.valueOf turns a null type into the text "null", while a null typeId stays null.
		map.put("type", String.valueOf(type));
		map.put("typeId", typeId);
		return map;
	}
}
