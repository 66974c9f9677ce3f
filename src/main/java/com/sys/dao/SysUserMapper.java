/*
 * MyBatis mapper for system users: lookup by user name, plus a filtered page and its total count.
 */
package com.sys.dao;

import com.zalravan.core.BaseDAOMapper;
import com.sys.model.SysUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysUserMapper extends BaseDAOMapper<SysUser>
{
	public List<SysUser> selectByUserName(String userName);
	/**
	 * Takes limit before start; callers must pass them in this order.
	 */
	public List<SysUser> selectAll(@Param("userName") String userName,@Param("limit") long limit,@Param("start") long start);
	public Long selectCount(@Param("userName") String userName);
}
