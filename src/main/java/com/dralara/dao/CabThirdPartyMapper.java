/*
 * MyBatis mapper for CabThirdParty rows, with CRUD plus lookups by user id and by a type and
 * openId pair.
 */
package com.dralara.dao;

import com.dralara.model.CabThirdParty;

import org.apache.ibatis.annotations.Param;

public interface CabThirdPartyMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(CabThirdParty record);

    int insertSelective(CabThirdParty record);

    /**
     * The lookup key is a String ckuUserId, while deleteByPrimaryKey takes an Integer.
     */
    CabThirdParty selectByPrimaryKey(String ckuUserId);

    int updateByPrimaryKeySelective(CabThirdParty record);

    int updateByPrimaryKey(CabThirdParty record);

    CabThirdParty selectByUserId(Integer userId);

    int insertThirdParty(CabThirdParty record);

    CabThirdParty selectByOpenId(@Param("type")String type, @Param("openId")String openId);
}
