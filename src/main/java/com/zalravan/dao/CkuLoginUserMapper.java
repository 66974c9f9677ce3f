/*
 * MyBatis mapper for login user rows. It offers primary-key CRUD in plain and WithBLOBs variants,
 * plus a lookup by credentials.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuLoginUser;
import com.zalravan.model.CkuLoginUserWithBLOBs;

import org.apache.ibatis.annotations.Param;

/**
 * 前台登录DaoInterface
 */
public interface CkuLoginUserMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(CkuLoginUserWithBLOBs record);

    int insertSelective(CkuLoginUserWithBLOBs record);

    CkuLoginUserWithBLOBs selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CkuLoginUserWithBLOBs record);

    int updateByPrimaryKeyWithBLOBs(CkuLoginUserWithBLOBs record);

    int updateByPrimaryKey(CkuLoginUser record);

    /**
     * Expects the password in the form named pwdMd5, not the raw input. When no row matches,
     * MyBatis returns null for this single-result method.
     */
    CkuLoginUser searchForNamePwd(@Param("userName")String userName,@Param("pwdMd5") String pwdMd5);
}
