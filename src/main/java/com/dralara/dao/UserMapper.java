/*
 * MyBatis mapper for User rows on top of BaseDAOMapper, adding user lookups by username, phone and
 * id, a BLOB-column update and a full listing.
 */
package com.dralara.dao;

import com.dralara.model.User;
import com.zalravan.core.BaseDAOMapper;

import java.util.List;

/**
 * 对应Mapper.xml文件中的标签
 * 接口中声明的方法名,参数对应XXXMapper.xml 中标签中的 id 和 paramType
 * 
 *
 */

public interface UserMapper extends BaseDAOMapper<User> {
	int updateByPrimaryKeyWithBLOBs(User record);


	/**
	 * Returns a single User, so the statement expects usernames to match at most one row.
	 */
	User selectByUsername(String userName);

    User selectByUserPhone(String phone);

    /**
     * Takes an Integer id; the controller's user ids are Long, so callers must convert.
     */
    User selectByPrimaryId(Integer id);

	List<User> selectAll();
}
