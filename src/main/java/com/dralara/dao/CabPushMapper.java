/*
 * MyBatis mapper for CabPush rows, with CRUD by key, a content-filtered page with a matching
 * count, and a status change by id.
 */
package com.dralara.dao;

import com.dralara.model.CabPush;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CabPushMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(CabPush record);

    int insertSelective(CabPush record);

    CabPush selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CabPush record);

    int updateByPrimaryKey(CabPush record);

    List<CabPush> getList(@Param("content")String content, @Param("limit")Long limit, @Param("start")Long start);

    long getCount(@Param("content")String content);

    int changeStatus(Integer id);

}
