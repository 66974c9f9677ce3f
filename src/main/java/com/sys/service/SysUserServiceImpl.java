/*
 * System user service built on BaseService, which reaches its mapper through getDAO; adds lookup
 * by name and a name-filtered paged listing returning the page with the total count.
 */
package com.sys.service;

import com.zalravan.core.BaseDAOMapper;
import com.zalravan.core.BaseService;
import com.zalravan.core.PageBeanResult;
import com.zalravan.util.PageBean;
import com.sys.dao.SysUserMapper;
import com.sys.model.SysUser;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 系统用户服务类实现
 */
@Service( value = "sysUserServiceImpl" )
public class SysUserServiceImpl  extends BaseService<SysUser> 
{
	@Autowired
	private SysUserMapper sysUserMapper;
	
    @Override
    protected BaseDAOMapper<SysUser> getDAO() {
        return sysUserMapper;
    }
    
	
	public List<SysUser> selectByUserName(String userName) {
		return sysUserMapper.selectByUserName(userName);
	}

	
	public PageBeanResult<SysUser> selectAll(String userName,PageBean pageBean) {
		PageBeanResult<SysUser> result = new PageBeanResult<SysUser>();
		// The count runs separately with the same filter, so totalCount covers all matching rows,
		// not just this page.
		List<SysUser> list = sysUserMapper.selectAll(userName,pageBean.get_limit(),pageBean.get_start());
		result.setList(list);
		result.setTotalCount(sysUserMapper.selectCount(userName));	
		return result;
	}





}
