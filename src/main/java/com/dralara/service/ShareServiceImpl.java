/*
 * Looks up one content row by id for sharing and rejects a missing row through Debugger.doAssert
 * with code -4.
 */
package com.dralara.service;

import com.dralara.dao.ContentMapper;
import com.dralara.model.Content;
import com.zalravan.core.ZAException;
import com.zalravan.util.Debugger;
import com.zalravan.util.PageBean;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShareServiceImpl {
	@Autowired
	public ContentMapper contentMapper;

	/**
	 * Returns the loaded Content typed as Object.
	 */
	public Object getShare(Long id, PageBean pb) throws ZAException {
		Content content = contentMapper.getContentInfoById(id);
		Debugger.doAssert(content != null, -4, "内容不存在");
		return content;
	}
}
