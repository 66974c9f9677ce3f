/*
 * MyBatis mapper for CabAddress rows, with CRUD by integer key plus per-user queries that list and
 * delete addresses and manage the default one. The comments on reSetDefaultAess and setDefaultAess
 * describe clearing a user's earlier default and marking a new one as two separate statements.
 */
package com.dralara.dao;

import com.dralara.model.CabAddress;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CabAddressMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(CabAddress record);

    int insertSelective(CabAddress record);

    CabAddress selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CabAddress record);

    int updateByPrimaryKey(CabAddress record);

    List<CabAddress> getUserAddress(@Param("userId") Integer userId);

    /**
     * Both ids are Strings here, while getUserAddress takes an Integer user id.
     */
    int deleteUserAddress(@Param("id") String id ,@Param("userId") String userId);

    //设置改为默认
    int setDefaultAess(@Param("id") String id,@Param("userId") String userId);

    //重置之前设置的默认
    int reSetDefaultAess(@Param("userId") String userId);
}
