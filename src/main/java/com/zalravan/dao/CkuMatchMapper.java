/*
 * MyBatis mapper for matches. It covers inserts, lookup by id, a keyword search paged by limit and
 * start with its total count, an admin update, and a message string by show number.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuMatch;
import com.zalravan.model.CkuMatchWithBLOBs;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CkuMatchMapper {
    int insert(CkuMatchWithBLOBs record);

    int insertSelective(CkuMatchWithBLOBs record);

    CkuMatch getMatchById(String id);

    List<CkuMatch> getMatchList(@Param("keyword") String keyword, @Param("limit")Long limit, @Param("start")Long start);

    Long getMatchCount(@Param("keyword")String keyword);

    int updateOfAdmin(CkuMatch ckuMatch);

    String getMatchMessage(@Param("showNum")String showNum);
}
