/*
 * MyBatis mapper that returns one member model, found either by user name at login or by user id.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuDvUserModel;

import org.apache.ibatis.annotations.Param;

public interface CkuDvUserMapper {
    CkuDvUserModel ckuMemberLogin(@Param("userName") String userName);
    CkuDvUserModel getCkuMemberByUserId(@Param("userId") String userId);
}
