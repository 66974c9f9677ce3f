/*
 * MyBatis mapper for CabMymessage rows, with CRUD by key, per-user queries filtered by read flag
 * or type, paged admin listing with a matching count, and a batch insert.
 */
package com.dralara.dao;

import com.dralara.model.CabMymessage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CabMymessageMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(CabMymessage record);

    int insertSelective(CabMymessage record);

    CabMymessage selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CabMymessage record);

    int updateByPrimaryKey(CabMymessage record);

    List<CabMymessage> getMymessageCount(@Param("cabUserId") Long cabUserId, @Param("isRead") String isRead);

    List<CabMymessage> getMymessageByType(@Param("cabUserId") Long cabUserId,@Param("type") Integer type,@Param("isRead") String isRead);

    /**
     * Returns a primitive long, so the statement must yield a row.
     */
    long getMymessageCountByRead(@Param("cabUserId") Long cabUserId);

    List<CabMymessage> getList(@Param("type") Integer type, @Param("title")String title,@Param("start") Long start,@Param("limit") Long limit);

    /**
     * Takes the same type and title filters as getList, giving the total for its pages.
     */
    Long getCount(@Param("type")Integer type,@Param("title") String title);

    void insertUserMessage(List<CabMymessage> messages);
}
