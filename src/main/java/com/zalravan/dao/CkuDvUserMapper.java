package com.zalravan.dao;

import com.zalravan.model.CkuDvUserModel;

import org.apache.ibatis.annotations.Param;

public interface CkuDvUserMapper {
    CkuDvUserModel ckuMemberLogin(@Param("userName") String userName);
    CkuDvUserModel getckuMemberByUserId(@Param("userId") String userId);
}
