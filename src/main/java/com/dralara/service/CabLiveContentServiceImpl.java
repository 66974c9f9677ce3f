/*
 * Wraps the live content mapper with paged search by title, insert, selective update, lookup and
 * delete. Long ids from callers are narrowed to int before they reach the mapper.
 */
package com.dralara.service;

import com.dralara.dao.CabLiveContentMapper;
import com.dralara.model.CabLiveContent;
import com.zalravan.core.PageBeanResult;
import com.zalravan.core.ZAException;
import com.zalravan.util.PageBean;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 直播内容服务
 */
@Service
public class CabLiveContentServiceImpl {

	@Autowired
	private CabLiveContentMapper cabLiveContentMapper;

	/**
	 * Runs two separate queries with the same title filter: first the page rows, using pb's start
	 * and limit, then the total count. The total therefore reflects all matches, not the size of
	 * the page.
	 */
	public PageBeanResult<CabLiveContent> selectAll(String title, PageBean pb) {
		PageBeanResult<CabLiveContent> result = new PageBeanResult<CabLiveContent>();
		result.setList(cabLiveContentMapper.selectAll(title, pb.get_start(), pb.get_limit()));
		result.setTotalCount(cabLiveContentMapper.selectCount(title));
		return result;
	}

	public int insertSelective(CabLiveContent record) {
		return cabLiveContentMapper.insertSelective(record);
	}

	/**
	 * intValue keeps the low 32 bits, so 4294967297L becomes 1. A null id throws
	 * NullPointerException.
	 */
	public CabLiveContent selectByPrimaryKey(Long id) throws ZAException {
		return cabLiveContentMapper.selectByPrimaryKey(id.intValue());
	}

	public int updateByPrimaryKeySelective(CabLiveContent record) {
		return cabLiveContentMapper.updateByPrimaryKeySelective(record);
	}

	/**
	 * Narrows the id the same way as selectByPrimaryKey.
	 */
	public int deleteByPrimaryKey(Long id) throws ZAException {
		return cabLiveContentMapper.deleteByPrimaryKey(id.intValue());
	}
}
