/*
 * MyBatis mapper for a user's payment records. It covers CRUD, a paged balance history, and a
 * lookup of the money way by running number.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuUserPayList;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CkuUserPayListMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(CkuUserPayList record);

    int insertSelective(CkuUserPayList record);

    CkuUserPayList selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CkuUserPayList record);

    int updateByPrimaryKeyWithBLOBs(CkuUserPayList record);

    int updateByPrimaryKey(CkuUserPayList record);

    /**
     * limit and start are primitive longs, so they can never be null and must always be passed.
     * flag further narrows the records.
     */
    List<CkuUserPayList> getCkuBalanceInfo( @Param("userId")String userId, @Param("limit")long limit,  @Param("start")long start, @Param("flag")String flag);

    String getMoneyWay(@Param("runningNumber")String runningNumber);
}
